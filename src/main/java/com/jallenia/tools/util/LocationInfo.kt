/*
 * Gives today's year, month and day as strings, each read from a fresh Calendar.
 */
package com.jallenia.tools.util

import java.util.Calendar

/**
 * 今天的年、月、日（两位）
 */
object LocationInfo {
    fun part1(): String = Calendar.getInstance().get(Calendar.YEAR).toString()

    /**
     * MONTH is 0-based, so March gives 03.
     */
    fun part2(): String = "%02d".format(Calendar.getInstance().get(Calendar.MONTH) + 1)

    fun part3(): String = "%02d".format(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
}
