/*
 * Shows three dates, each with a day count: the day the app was first opened with the days since
 * then, next New Year's Day with the days left until it, and this week's Saturday with the days
 * left until it. initView takes an optional date pattern from the arguments. It then loads the
 * first-use timestamp through SpManager, or records it, and builds the two target dates with
 * Calendar. All three dates are formatted with the same pattern.
 */
package com.jallenia.tools.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.SpManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 *Describe:倒计时
 */
class CountdownFragment : BaseFragment<BaseViewModel<*>>() {

    companion object {
        /**
         * The bundle gets only the non-null arguments, so initView keeps its default pattern when
         * no timePattern is given.
         */
        fun newInstance(@LayoutRes layoutResID: Int? = null, timePattern: String? = null): CountdownFragment {
            val fragment = CountdownFragment()
            val args = Bundle()
            if (layoutResID != null) {
                args.putInt("layoutResID", layoutResID)
            }
            if (timePattern != null) {
                args.putString("timePattern", timePattern)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private val DATE_FIRST_USE = "first_use_app_date"
    /**
     * There are 86,400,000 milliseconds in a day, and this value turns the millisecond differences
     * below into whole days.
     */
    private val single_day_millis = 24 * 60 * 60 * 1000L
    private var timePattern = "yyyy-MM-dd"
    override fun getLayoutId() = R.layout.fragment_countdown

    override fun initView() {
        arguments?.let {
            val timePatternArg = it.getString("timePattern","")
            // An empty value keeps the default pattern. The value is empty when it is passed that
            // way or when the key is missing and getString returns its default.
            if(timePatternArg?.isNotEmpty() == true){
                timePattern = timePatternArg
            }
        }

        val today = System.currentTimeMillis()
        var firstUse: Long = SpManager.get(DATE_FIRST_USE, 0L) as Long
        // A result of 0L is the default when nothing is stored, and it marks the first launch. The
        // current time is then saved so that later launches count from it.
        if (firstUse == 0L) {
            //第一次启动
            SpManager.put(DATE_FIRST_USE, today)
            firstUse = today
        }

        val saturday = Calendar.getInstance()
        // Moves to Saturday of the calendar's current week and keeps the current time of day.
        saturday[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
        val saturdayTimestamp = saturday.time.time
        val newYear = Calendar.getInstance()
        newYear.add(Calendar.YEAR, 1)
        // After one year is added, setting day-of-year to its minimum gives January 1 of next year
        // at the current time of day.
        newYear[Calendar.DAY_OF_YEAR] = newYear.getActualMinimum(Calendar.DAY_OF_YEAR)
        val newYearTimestamp = newYear.time.time
        val dateFormat = SimpleDateFormat(timePattern, Locale.getDefault())

        var dateTv1: TextView? = view?.findViewById<TextView>(R.id.must_countdown_date1_tv)
        val dayTv1: TextView? = view?.findViewById<TextView>(R.id.must_countdown_day1_tv)
        var dateTv2: TextView? = view?.findViewById<TextView>(R.id.must_countdown_date2_tv)
        val dayTv2: TextView? = view?.findViewById<TextView>(R.id.must_countdown_day2_tv)
        var dateTv3: TextView? = view?.findViewById<TextView>(R.id.must_countdown_date3_tv)
        val dayTv3: TextView? = view?.findViewById<TextView>(R.id.must_countdown_day3_tv)
        dateTv1?.text = dateFormat.format(firstUse)
        // Integer division drops partial days: 36 hours since first use shows 1.
        val gap1 = (today - firstUse) / single_day_millis
        dayTv1?.text = "$gap1"
        dateTv2?.text = dateFormat.format(newYearTimestamp)
        val gap2 = (newYearTimestamp - today) / single_day_millis
        dayTv2?.text = "$gap2"
        dateTv3?.text = dateFormat.format(saturdayTimestamp)
        val gap3 = (saturdayTimestamp - today) / single_day_millis
        dayTv3?.text = "$gap3"
    }

    override fun initDataObserver() {
    }
}
