/*
 * Builds a LunarDate from a lunar-calendar object. It reads the matching solar date and fills in
 * the Gregorian year, month, day and week, then the lunar year, month, day, year stem-branch and
 * zodiac. It also keeps the first festival of each calendar and the day's yi/ji lists. The id is a
 * day count since the epoch, from toDayNumber.
 */
package com.jallenia.tools.util

import com.jallenia.tools.model.LunarDate
import java.util.Date
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar

object LunarConverter {

    fun toDayNumber(date: Date): Int{
        // Integer division by 86,400,000 ms per day, so a time of 86,400,000 gives 1 and the
        // method returns 2.
        val days = date.time / (1000 * 60 * 60 * 24)
        return days.toInt() + 1
    }

    /**
     * 农历对象转LunarDate
     */
    fun toLunarDate(lunar: Lunar): LunarDate {
        val lunarDate = LunarDate()
        val solar: Solar = lunar.getSolar()
        val date = DateLabelHelper.toDate(solar.toYmd())
        lunarDate.id = toDayNumber(date)
        //公历时间
        lunarDate.year = solar.getYear().toString()
        // Zero-pads to two digits: 3 becomes "03", and 12 stays "12".
        lunarDate.month = if (solar.getMonth() > 9) solar.getMonth().toString() else "0" + solar.getMonth()
        lunarDate.day = if (solar.getDay() > 9) solar.getDay().toString() else "0" + solar.getDay()
        lunarDate.week = solar.getWeek()
        //农历时间
        lunarDate.lunarYear = lunar.getYear().toString()
        lunarDate.lunarMonth = lunar.getMonth().toString() + "月"
        lunarDate.lunarDay = lunar.getDayInChinese()
        lunarDate.ganzhi = lunar.getYearInGanZhi()
        lunarDate.shengxiao = lunar.getShengxiao()

        // Only the first festival is kept, and an empty string is used when there is none.
        lunarDate.festivalSolar = if (solar.getFestivals().size > 0) solar.getFestivals()[0] as String else ""
        lunarDate.festivalLunar = if (lunar.getFestivals().size > 0) lunar.getFestivals()[0] as String else ""

        lunarDate.yi = lunar.getDayYi()
        lunarDate.ji = lunar.getDayJi()
        return lunarDate
    }
}
