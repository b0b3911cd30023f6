/*
 * Shows a month calendar marked with holidays that are kept as JSON under the "holiday" key in
 * SpManager. initView asks the view model to fetch the year's holidays. It then builds the
 * calendar adapter from whatever JSON is already stored and attaches it to the calendar view. Each
 * time the view model's loadingState emits, the observer reads the stored JSON again and passes
 * the parsed holidays to that same adapter.
 */
package com.jallenia.tools.fragment

import com.jallenia.tools.R
import com.jallenia.tools.adapter.HolidayCalendarAdapter
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.model.YearByHoliday
import com.jallenia.tools.util.SpManager
import com.jallenia.tools.vm.CalendarFragmentViewModel
import com.google.gson.Gson
import com.necer.calendar.Miui10Calendar

/**
 * 日历 Fragment
 */
class CalendarFragment : BaseFragment<CalendarFragmentViewModel>() {

    private var holidayCallback: DateSelectListener? = null
    private var adapter: HolidayCalendarAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_calendar
    
    override fun initDataObserver() {
        mViewModel.loadingState.observe(this) {
            // A missing or empty stored value leaves the adapter's holidays unchanged.
            val holiday = SpManager.get("holiday", "") as? String
            holiday?.let {
                if (it.isNotEmpty()) {
                    val yearByHoliday = Gson().fromJson(it, YearByHoliday::class.java)
                    adapter?.setHoliday(yearByHoliday)
                    view?.findViewById<Miui10Calendar>(R.id.miui10Calendar)
                }
            }
        }
    }

    override fun initView() {
        mViewModel.fetchYearHoliday()
        val holiday = SpManager.get("holiday", "") as? String
        // Stays null when nothing is stored, so the adapter starts without holidays.
        var yearHoliday: YearByHoliday? = null
        holiday?.let {
            if (it.isNotEmpty()) {
                yearHoliday = Gson().fromJson(it, YearByHoliday::class.java)
            }
        }
        val miui10Calendar = view?.findViewById<Miui10Calendar>(R.id.miui10Calendar)
        // The adapter is created only when the calendar view is found. Otherwise adapter stays
        // null, and the later setHoliday and setListener calls do nothing.
        miui10Calendar?.let {
            adapter = HolidayCalendarAdapter(yearHoliday)
            miui10Calendar.setCalendarAdapter(adapter)
            miui10Calendar.setOnCalendarChangedListener(CalendarChangedListener(this))
        }
        adapter?.setListener(holidayCallback)
    }

    interface DateSelectListener

    companion object

}
