/*
 * Holds task parameters, a point amount and a system time as a long.
 */
package com.jallenia.tools.model

data class LunchRewardBean(
    val eatTaskParams: String,
    val point: Int,
    val systemTime: Long
)
