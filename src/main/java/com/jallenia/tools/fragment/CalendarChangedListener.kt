/*
 * Writes the changed date into the fragment's title: the solar date, the lunar month and day, and
 * a festival.
 */
package com.jallenia.tools.fragment

import android.widget.TextView
import com.jallenia.tools.R
import com.jallenia.tools.util.LunarConverter
import com.necer.listener.OnCalendarChangedListener
import com.nlf.calendar.Solar

/**
 * 日历翻月或选中日期后，标题显示该日的公历、农历与节日
 */
class CalendarChangedListener(private val fragment: CalendarFragment) : OnCalendarChangedListener {

    override fun onCalendarChange(year: Int, month: Int, day: Int) {
        val lunarDate = LunarConverter.toLunarDate(Solar.fromYmd(year, month, day).lunar)
        // A lunar festival wins over a solar one; trim drops the trailing space when both are
        // empty.
        val festival = lunarDate.festivalLunar.ifEmpty { lunarDate.festivalSolar }
        fragment.view?.findViewById<TextView>(R.id.must_calendar_title_tv)?.text =
            "${year}年${month}月${day}日 农历${lunarDate.lunarMonth}${lunarDate.lunarDay} $festival".trim()
    }
}
