/*
 * Immutable record pairing task params, point, status and a Long system time.
 */
package com.jallenia.tools.model

data class SleepRewardBean(
    val eatTaskParams: String,
    val point: Int,
    val status: Int,
    val systemTime: Long
)
