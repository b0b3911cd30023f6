package com.jallenia.tools

import android.widget.TextView
import com.jallenia.tools.fragment.CountdownFragment
import com.jallenia.tools.fragment.DataCountFragment
import com.jallenia.tools.util.SpManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MineWidgetsTest {

    @Before
    fun setUp() = toolsSetUp()

    private fun day(offset: Int, pattern: String) =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.time)

    @Test
    fun dateCalculatorCountsDaysBeforeAndAfter() {
        val view = host(DataCountFragment.newInstance(timePattern = "yyyy-MM-dd")).requireView()
        view.findViewById<TextView>(R.id.must_select_time_before_et).text = "30"
        assertEquals(day(-30, "yyyy-MM-dd"), view.findViewById<TextView>(R.id.must_before_tv).text)
        view.findViewById<TextView>(R.id.must_select_time_after_et).text = "100"
        assertEquals(day(100, "yyyy-MM-dd"), view.findViewById<TextView>(R.id.must_after_tv).text)
        view.findViewById<TextView>(R.id.must_select_time_after_et).text = "1a"
        assertEquals(day(0, "yyyy-MM-dd"), view.findViewById<TextView>(R.id.must_after_tv).text)
    }

    @Test
    fun countdownCountsFromTheFirstUseAndToNewYear() {
        SpManager.put("first_use_app_date", System.currentTimeMillis() - 12 * 24 * 3600 * 1000L)
        val view = host(CountdownFragment.newInstance(R.layout.fragment_count_down)).requireView()
        assertEquals(day(-12, "yyyy-MM-dd"), view.findViewById<TextView>(R.id.must_countdown_date1_tv).text)
        assertEquals("12", view.findViewById<TextView>(R.id.must_countdown_day1_tv).text)
        val newYear = Calendar.getInstance().apply { add(Calendar.YEAR, 1); set(Calendar.DAY_OF_YEAR, 1) }
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(newYear.time),
            view.findViewById<TextView>(R.id.must_countdown_date2_tv).text)
    }
}
