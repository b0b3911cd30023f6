/*
 * One entry made of a name, an icon and a url, which @Keep protects from code shrinking.
 */
package com.jallenia.tools.model

import androidx.annotation.Keep

@Keep
data class WelfareData(
    var name: String = "",
    var icon: String = "",
    var url: String = ""
)
