/*
 * Immutable holder of a named group with optional Sign entries and their count.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class TrafficSignBean(
    val id: Int?,
    val name: String?,
    val sign: List<Sign>?,
    val sign_count: Int
)
