/*
 * Stores a holiday calendar model and an optional date-select listener on top of the calendar
 * library's adapter, both replaceable after construction.
 */
package com.jallenia.tools.adapter

import com.jallenia.tools.fragment.CalendarFragment
import com.jallenia.tools.model.YearByHoliday
import com.necer.painter.CalendarAdapter

class HolidayCalendarAdapter(private var holiday: YearByHoliday?): CalendarAdapter() {
    fun setListener(listener: CalendarFragment.DateSelectListener?){
        this.listener = listener
    }

    /**
     * Swaps in a new model; unlike the listener, it cannot be set back to null here.
     */
    fun setHoliday(holiday: YearByHoliday){
        this.holiday = holiday
    }

    private var listener: CalendarFragment.DateSelectListener? = null
}
