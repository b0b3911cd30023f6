/*
 * Builds day, weekday and hour labels from the current clock shifted by an offset, and parses two
 * fixed date formats. weekLabel indexes weeks with DAY_OF_WEEK minus 1, because Sunday is 1.
 * getHour wraps: offset 3 at 22:xx gives 1. A string that does not match its pattern throws
 * ParseException.
 */
package com.jallenia.tools.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 天气页的日期标签，offset为相对今天的天数
 */
object DateLabelHelper {
    private val weeks = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /**
     * Calendar.add rolls over month and year ends; offset 2 on 30 January gives 1 February,
     * labelled 02/01.
     */
    private fun day(offset: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }

    /** 昨天、今天、明天，其余为月/日 */
    fun getDayLabel(offset: Int): String = when (offset) {
        -1 -> "昨天"
        0 -> "今天"
        1 -> "明天"
        else -> SimpleDateFormat("MM/dd", Locale.CHINA).format(day(offset).time)
    }

    /** 周几 */
    fun weekLabel(offset: Int): String = weeks[day(offset).get(Calendar.DAY_OF_WEEK) - 1]

    /** 当前小时（offset为相对现在的小时数） */
    fun getHour(offset: Int): Int = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, offset) }.get(Calendar.HOUR_OF_DAY)

    /** 一天24小时的标签 */
    fun getDateLabelArray(): Array<String> = Array(24) { "%02d:00".format(it) }

    /** 从现在起24小时的标签 */
    fun getDateLabelList(): List<String> = List(24) { if (it == 0) "现在" else "%02d:00".format(getHour(it)) }

    /** 解析yyyy-MM-dd */
    fun toDate(ymd: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(ymd)!!

    /** 解析yyyyMMdd */
    fun toDateKey(key: String): Date = SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(key)!!
}
