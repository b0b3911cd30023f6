/*
 * Holds two integer counts as an immutable data class compared by value.
 */
package com.jallenia.tools.model

data class RedPacketRainTimes(
    val leftCount: Int,
    val videoAddLeftCountNum: Int
)
