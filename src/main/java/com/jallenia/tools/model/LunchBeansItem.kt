/*
 * One timed lunch entry, where status is the only field that can change after creation.
 */
package com.jallenia.tools.model

data class LunchBeansItem(
    val endTime: String,
    val filed: String,
    val point: Int,
    val startTime: String,
    var status: Int,
    val type: Int
)
