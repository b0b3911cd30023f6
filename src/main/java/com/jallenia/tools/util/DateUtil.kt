/*
 * Parses a date with a caller-given pattern; a mismatch throws ParseException.
 */
package com.jallenia.tools.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    /**
     * 按格式解析日期
     */
    fun parse(date: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.CHINA).parse(date)!!
}
