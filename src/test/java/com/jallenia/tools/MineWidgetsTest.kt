/*
 * Drives the app's main screen in three editions and checks the widget each edition places inside
 * the Mine tab. mineWidget builds the main activity through editionTab with one edition switch on.
 * It then polls the fragment tree, from MineFragment down to its child fragments, until a fragment
 * of the requested type has a view. Each test reads and pokes that view. day formats today shifted
 * by a number of days, so expected dates move with the clock the tests run on.
 */
package com.jallenia.tools

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.editionTab
import com.jallenia.drivingtest.ui.home.activity.WrongAndCollectActivity
import com.jallenia.drivingtest.ui.main.MainActivity
import com.jallenia.drivingtest.ui.mine.fragment.MineFragment
import com.jallenia.drivingtest.waitFor
import com.jallenia.tools.fragment.CountdownFragment
import com.jallenia.tools.fragment.DataCountFragment
import com.jallenia.tools.fragment.TodayHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** M11: the widget Mine shows in the editions that have one (today in history, the date calculator, the countdown). */
@RunWith(RobolectricTestRunner::class)
class MineWidgetsTest {

    /**
     * Shifts by DAY_OF_YEAR from now, so day(-30, p) crosses month and year ends correctly and
     * day(0, p) is today, formatted in the default locale.
     */
    private fun day(offset: Int, pattern: String) =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.time)

    /** The main screen from the launcher in an edition with [switch] on, its Mine tab picked: the widget Mine shows. */
    private inline fun <reified F : Fragment> mineWidget(switch: String): Pair<MainActivity, View> {
        val main = editionTab(switch, 1)
        lateinit var widget: View
        waitFor("the widget") {
            // The MineFragment and its child widget attach asynchronously, so every step of the
            // chain is null-safe. The view is captured in also only once it exists, and widget is
            // read only after the condition that assigns it has held.
            main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<F>()?.firstOrNull()?.view?.also { widget = it } != null
        }
        return main to widget
    }

    @Test
    fun todayInHistoryListsTodaysEventsInPairs() {
        val (main, widget) = mineWidget<TodayHistoryFragment>("isTodayHistoryTheme")
        // Two rows in the events list show that today's data has arrived and been bound.
        waitFor("the events") { widget.findViewById<RecyclerView>(R.id.must_layout_today_any).adapter?.itemCount == 2 }
        // fl_mistake is looked up in the whole activity, not in the widget, and its click must
        // start WrongAndCollectActivity.
        main.findViewById<View>(R.id.fl_mistake).performClick()
        assertEquals(WrongAndCollectActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun dateCalculatorCountsDaysBeforeAndAfter() {
        val view = mineWidget<DataCountFragment>("isDataCountTheme").second
        val pattern = "公元 yyyy-MM-dd E"
        // Setting the text drives the calculator directly. The result is asserted at once with no
        // wait, so the fields update synchronously.
        view.findViewById<TextView>(R.id.must_select_time_before_et).text = "30"
        assertEquals(day(-30, pattern), view.findViewById<TextView>(R.id.must_before_tv).text)
        view.findViewById<TextView>(R.id.must_select_time_after_et).text = "100"
        assertEquals(day(100, pattern), view.findViewById<TextView>(R.id.must_after_tv).text)
        // Input that is not a number gives today's date, the same result as an offset of zero.
        view.findViewById<TextView>(R.id.must_select_time_after_et).text = "1a"
        assertEquals(day(0, pattern), view.findViewById<TextView>(R.id.must_after_tv).text)
    }

    @Test
    fun countdownCountsFromTheFirstUseAndToNewYear() {
        val view = mineWidget<CountdownFragment>("isCountdownTheme").second
        assertEquals(day(0, "yyyy-MM-dd"), view.findViewById<TextView>(R.id.must_countdown_date1_tv).text)
        // On the first run the first-use date is today, so the day count is "0".
        assertEquals("0", view.findViewById<TextView>(R.id.must_countdown_day1_tv).text)
        // Adding one year and then setting day-of-year to 1 gives the first of January of next
        // year, which is where the second countdown points.
        val newYear = Calendar.getInstance().apply { add(Calendar.YEAR, 1); set(Calendar.DAY_OF_YEAR, 1) }
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(newYear.time),
            view.findViewById<TextView>(R.id.must_countdown_date2_tv).text)
    }
}
