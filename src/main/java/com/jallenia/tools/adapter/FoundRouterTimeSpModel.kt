/*
 * Immutable row data: a name, a Float progress value and rate text.
 */
package com.jallenia.tools.adapter

import androidx.annotation.Keep

@Keep
data class FoundRouterTimeSpModel(
    val name: String,
    val process: Float,
    val rate:String
)
