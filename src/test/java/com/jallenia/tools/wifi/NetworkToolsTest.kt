/*
 * Exercises the network tools under Robolectric: speed test, ping, Wi-Fi analysis, the traffic
 * calendar, and the city and router rankings. setUp waits for TTAdSdk to report ready and then
 * makes the shadow ConnectivityManager report a connected Wi-Fi network, which the tests rely on.
 * The local waitFor polls a condition while moving the main looper forward in 20 ms steps with a 5
 * ms real sleep between them, so posted UI work and other threads can both progress; it fails
 * after 20 seconds of real time. Tests that need storage or phone-state permissions grant them on
 * the shadow application before the screen is built.
 */
package com.jallenia.tools.wifi

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jallenia.tools.R
import com.jallenia.tools.activity.FoundCitySpActivity
import com.jallenia.tools.activity.FoundRouterActivity
import com.jallenia.tools.activity.PingLibActivity
import com.jallenia.tools.host
import com.jallenia.tools.toolsSetUp
import com.jallenia.tools.wifi.ui.activity.WifiAnalysisActivity
import com.jallenia.tools.wifi.ui.fragment.SpeedTestFragment
import com.jallenia.tools.wifi.ui.fragment.TrafficCalendarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class NetworkToolsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper and its clock while the measurements and the stand-in ads go on, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is wall-clock time, because idleFor moves only the looper's clock. The
        // short sleep below lets other threads post their results between looper steps.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    @Before
    fun setUp() {
        toolsSetUp()
        // The SDK must report ready before the network is set and any screen is hosted.
        waitFor { TTAdSdk.isSdkReady() }
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
    }

    @Test
    fun speedTestReportsASpeedMeasuredAgainstTheServer() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val root = host(SpeedTestFragment()).requireView()
        root.findViewById<View>(R.id.must_start_spt_rl).performClick()
        val history = root.findViewById<RecyclerView>(R.id.must_spt_rcv).adapter as BaseQuickAdapter<*, *>
        // The wait ends when the history adapter holds at least one row, and the speed labels are
        // read only after that.
        waitFor { history.data.isNotEmpty() }
        // Each speed must be digits and dots, then an optional K, M or G, then B, for example
        // "1.25MB" or "512B".
        assertTrue(root.findViewById<TextView>(R.id.must_spt_dl_tv).text.matches(Regex("[\\d.]+[KMG]?B")))
        assertTrue(root.findViewById<TextView>(R.id.must_spt_up_tv).text.matches(Regex("[\\d.]+[KMG]?B")))
    }

    @Test
    fun leavingASpeedTestWhileItRunsIgnoresItsLaterResults() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val fragment = host(SpeedTestFragment())
        fragment.requireView().findViewById<View>(R.id.must_start_spt_rl).performClick()
        // one task at a time, so that the test's results are still to come when the user leaves
        val end = System.currentTimeMillis() + 20_000
        while (!fragment.testing) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // runOneTask runs one posted task per step without moving the clock, so the loop stops
            // as soon as testing turns true, before later tasks deliver results.
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        // Once the fragment is removed, three seconds of looper work pass so that late results
        // arrive with no view; the test passes if nothing throws during that time.
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        val later = System.currentTimeMillis() + 3000
        waitFor { System.currentTimeMillis() > later }
    }

    /** Scrolls [list] in a window 300 px high down to its last row, so that the top rows' views are bound again lower down. */
    private fun scrolledToTheEnd(list: RecyclerView): List<RecyclerView.ViewHolder> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 300)
        // Forty scrolls of 30 px move 1200 px, well past the 300 px window, so the first rows'
        // views are recycled and bound again at later positions.
        repeat(40) { list.scrollBy(0, 30) }
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }

    @Test
    fun rankingsShowEachRankPastTheThirdAsAPlainNumberAfterScrolling() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FoundCitySpActivity.startActivity(home, false)
        val cities = Robolectric.buildActivity(FoundCitySpActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Any rank above 3 must have a visible text colour and no background, so a view reused
        // from a top-three row must not keep that row's styling.
        val lowCities = scrolledToTheEnd(cities.findViewById(R.id.must_rcv)).map { it.itemView.findViewById<TextView>(R.id.must_tv1) }.filter { it.text.toString().toInt() > 3 }
        assertTrue(lowCities.isNotEmpty() && lowCities.all { it.currentTextColor != Color.TRANSPARENT && it.background == null })

        FoundRouterActivity.startActivity(home, false)
        val routers = Robolectric.buildActivity(FoundRouterActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // A layoutPosition above 2 is the fourth row or lower, since positions are 0-based.
        val lowRouters = scrolledToTheEnd(routers.findViewById(R.id.must_rcv)).filter { it.layoutPosition > 2 }
        assertTrue(lowRouters.isNotEmpty() && lowRouters.all {
            (it.itemView.findViewById<TextView>(R.id.must_tv1).background as GradientDrawable).color?.defaultColor != Color.parseColor("#1B74FF")
        })
    }

    @Test
    fun pingReportsRoundTripsToLoopback() {
        val activity = Robolectric.buildActivity(PingLibActivity::class.java, Intent(app, PingLibActivity::class.java)).setup().get()
        activity.findViewById<View>(R.id.must_but_start_ping_tv).performClick()
        waitFor { activity.findViewById<TextView>(R.id.must_ping_state_tv).text == "检测完成" }
        // There must be one chart entry per ping, PING_COUNT in all, with a loss of "0%".
        assertEquals(PingLibActivity.PING_COUNT, activity.findViewById<RecyclerView>(R.id.must_ping_chart_rv).adapter!!.itemCount)
        assertTrue(activity.findViewById<TextView>(R.id.must_network_delay_tv).text.endsWith("ms"))
        assertEquals("0%", activity.findViewById<TextView>(R.id.must_red_ping_tv).text)
    }

    @Test
    fun wifiAnalysisShowsAndRecordsTheShadowsNetwork() {
        val info = Shadow.newInstanceOf(WifiInfo::class.java)
        // The SSID is set with quotes around it, and the history row checked below must show it
        // without them.
        shadowOf(info).setSSID("\"HomeWiFi\"")
        shadowOf(info).setRssi(-45)
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
        val intent = Intent(app, WifiAnalysisActivity::class.java).putExtra("itemLayoutResId", R.layout.item_wifi_analysis_history)
        val activity = Robolectric.buildActivity(WifiAnalysisActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.must_start_tv).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("-45", activity.findViewById<TextView>(R.id.must_num_tv).text)
        // The -45 RSSI set above must appear as the number, and the screen must rate it "一般".
        assertEquals("一般", activity.findViewById<TextView>(R.id.must_signal_tv).text)
        activity.findViewById<View>(R.id.must_mark_any).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.must_recycler_view)
        // measure(0, 0) passes UNSPECIFIED specs of size 0, and the fixed 1000 px square layout
        // then binds the first row.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals("HomeWiFi", list.getChildAt(0).findViewById<TextView>(R.id.must_name_tv).text)
        assertEquals("-45dbm", list.getChildAt(0).findViewById<TextView>(R.id.must_signal_tv).text)
    }

    @Test
    fun trafficCalendarShowsThisMonth() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val root = host(TrafficCalendarFragment()).requireView()
        val today = Calendar.getInstance()
        assertEquals(today.get(Calendar.YEAR).toString(), root.findViewById<TextView>(R.id.must_year_tv).text)
        // Calendar months are 0-based, so one is added: January, which is 0, must read "1".
        assertEquals((today.get(Calendar.MONTH) + 1).toString(), root.findViewById<TextView>(R.id.must_month_tv).text)
        // Today's Wi-Fi traffic must read "0.00MB", with two decimals and the MB unit.
        assertEquals("0.00MB", root.findViewById<TextView>(R.id.must_traffic_record_wifi_today_tv).text)
    }
}
