/*
 * Wraps an optional list of upcoming festival entries, which is null until set.
 */
package com.jallenia.tools.model

import androidx.annotation.Keep

@Keep
class LatelyFestivalResult {
    var list: MutableList<LatelyFestivalBean>? = null
}
