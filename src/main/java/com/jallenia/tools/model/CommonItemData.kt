/*
 * Pairs a title with a typed list, defaulting to "0" and empty.
 */
package com.jallenia.tools.model

import androidx.annotation.Keep

@Keep
data class CommonItemData<T>(
    var title: String = "0",
    var list: List<T> = mutableListOf()
)
