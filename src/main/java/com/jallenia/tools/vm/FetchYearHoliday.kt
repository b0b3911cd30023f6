/*
 * Requests the holiday data for the current solar year through the shared execute wrapper, sending
 * the year as the only "year" parameter and returning the wrapped result.
 */
package com.jallenia.tools.vm

import com.jallenia.tools.model.YearHolidayResult
import com.jallenia.tools.net.ToolsResult
import com.jallenia.tools.net.apiLib
import com.nlf.calendar.Lunar

/**
 * 请求年度节假日数据
 */
internal suspend fun fetchYearHoliday(): ToolsResult<YearHolidayResult> {
    val params = HashMap<String, String>()
    params["year"] = Lunar().solar.year.toString()
    val result = com.jallenia.tools.net.execute<YearHolidayResult> {
        apiLib.getYearHoliday(params)
    }
    return result
}
