package com.jallenia.base.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(this)

/**
 * "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd" 转为日期
 */
fun String.toDate(): Date =
    SimpleDateFormat(if (length > 10) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd", Locale.CHINA).parse(this)!!

fun Date.toFormatStringYearMonthDay(): String = format("yyyy-MM-dd")

fun Date.toFormatStringYearMonthDay2(): String = format("yyyy年MM月dd日")

fun Date.toFormatStringYearMonthDay3(): String = format("yyyy.MM.dd")

fun Date.toFormatStringMonthDay2(): String = format("MM月dd日")
