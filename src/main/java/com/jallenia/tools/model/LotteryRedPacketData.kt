/*
 * Holds a mutable list of integer status values for red packets.
 */
package com.jallenia.tools.model

data class LotteryRedPacketData(
    val statusList:MutableList<Int>
)
