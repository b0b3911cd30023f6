/*
 * Formats today, tomorrow and yesterday in device local time as yyyy-MM-dd strings, all through
 * one shared, lazily created formatter.
 */
package com.jallenia.ad.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 描述 : 时间相关处理
 */
object TimeUtil {
    /**

     * 格式: yyyy-MM-dd
     */
    private val dFormat: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.SIMPLIFIED_CHINESE
        )
    }

    /**
     * 获得本地整天的时间格式
     *
     */
    fun getLocalData(): String {
        return dFormat.format(Calendar.getInstance().time)
    }

    /**
     * 明天本地时间
     */
    fun getTomorrowLocalData(): String {
        val cale = Calendar.getInstance()
        // Calendar.add carries over month and year boundaries, so the last day of a month yields
        // the first day of the next.
        cale.add(Calendar.DATE, 1)
        return dFormat.format(cale.time)
    }

    /**
     * 上一天本地时间
     */
    fun getYesterdayLocalData(): String {
        val cale = Calendar.getInstance()
        cale.add(Calendar.DATE, -1)
        return dFormat.format(cale.time)
    }
}
