/*
 * Checks the date helpers on their own, without Android. LunarConverter maps a library Lunar value
 * to the app's date fields, and DateLabelHelper gives relative day labels, a date key and the
 * label array.
 */
package com.jallenia.tools.util

import com.nlf.calendar.Solar
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateAndLunarRulesTest {
    @Test
    fun lunarDateOfASolarDay() {
        // The chosen solar day is the first of a lunar year, so the lunar day is the first and the
        // lunar festival is Spring Festival.
        val date = LunarConverter.toLunarDate(Solar.fromYmd(2025, 1, 29).lunar)
        assertEquals(listOf("2025", "01", "29", "1月", "初一", "春节", "乙巳", "蛇"),
            listOf(date.year, date.month, date.day, date.lunarMonth, date.lunarDay, date.festivalLunar, date.ganzhi, date.shengxiao))
        assertEquals("国庆节", LunarConverter.toLunarDate(Solar.fromYmd(2025, 10, 1).lunar).festivalSolar)
    }

    @Test
    fun dayLabelsAndTodaysDateKey() {
        // Offsets -1, 0 and 1 give word labels; larger offsets fall back to MM/dd.
        assertEquals(listOf("昨天", "今天", "明天"), (-1..1).map { DateLabelHelper.getDayLabel(it) })
        val inTwoDays = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
        assertEquals(SimpleDateFormat("MM/dd", Locale.CHINA).format(inTwoDays.time), DateLabelHelper.getDayLabel(2))
        // The three LocationInfo parts, joined, must turn into a date that falls on today.
        val today = DateLabelHelper.toDateKey(LocationInfo.part1() + LocationInfo.part2() + LocationInfo.part3())
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().time), SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(today))
        // The label array holds 24 entries.
        assertEquals(24, DateLabelHelper.getDateLabelArray().size)
    }
}
