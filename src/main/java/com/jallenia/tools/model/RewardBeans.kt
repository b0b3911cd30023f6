/*
 * Immutable record of money, point counts and two strings, compared by value.
 */
package com.jallenia.tools.model

data class RewardBeans(
    val accessDoublePoint: Int,
    val doublePointSecret: String,
    val money: Double,
    val point: Int,
    val receivePoint: Int,
    val ticketCode: String
)
