/*
 * Immutable row data for the ranked list: icon resource, name, star rating, points.
 */
package com.jallenia.tools.adapter

import androidx.annotation.Keep

@Keep
data class FoundRouterSpModel(
    val img: Int,
    val name: String,
    val start:Float,
    val point:String
)
