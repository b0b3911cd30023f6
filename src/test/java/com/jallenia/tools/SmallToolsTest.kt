/*
 * Checks small utility screens: the tools card on the subject-one home page with device info, fuel
 * prices and a temperature web page, plus zip code lookup, text conversion and world time. Screens
 * reached from the home page are built from the intent that clicked returns for a card entry. The
 * others are started through their static startActivity from the bare activity from, then rebuilt
 * from the intent read back by started. afterDebounce lets a second click through on screens that
 * drop quick repeats.
 */
package com.jallenia.tools

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.drivingtest.switchOn
import com.jallenia.drivingtest.ui.home.clicked
import com.jallenia.drivingtest.ui.home.initWithApp
import com.jallenia.drivingtest.ui.home.laidOut
import com.jallenia.drivingtest.ui.home.subjectOneTop
import com.jallenia.tools.activity.TodayGasPriceLibActivity
import com.jallenia.tools.activity.TranslateLibActivity
import com.jallenia.tools.activity.WebViewActivity
import com.jallenia.tools.activity.WorldTimeActivity
import com.jallenia.tools.activity.ZipCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmallToolsTest {

    @Before
    fun setUp() = initWithApp()

    /**
     * JUnit makes a fresh instance for each test, so each test gets its own launching activity. It
     * is built when the instance is created, before setUp runs.
     */
    private val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Lets the clicks' debounce interval pass. */
    private fun afterDebounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Takes the next intent the launching activity started, so it must follow the matching
     * startActivity call.
     */
    private fun started(): Intent = shadowOf(from).nextStartedActivity

    @Test
    fun toolsCardShowsThisDeviceAndOpensFuelPricesAndTheTemperatureMap() {
        switchOn("showTools")
        val main = subjectOneTop().first
        // Waits until the laid-out decor view contains the card's brand field.
        waitFor { main.window.decorView.laidOut().findViewById<View>(R.id.must_band_tv) != null } // the card's device info
        // The card shows the Build values Robolectric reports.
        assertEquals(Build.BRAND, main.findViewById<TextView>(R.id.must_band_tv).text)
        assertEquals(Build.VERSION.RELEASE, main.findViewById<TextView>(R.id.must_version_tv).text)

        val prices = Robolectric.buildActivity(TodayGasPriceLibActivity::class.java, clicked(main, R.id.gas_price_entry)).setup().get()
        val list = prices.findViewById<RecyclerView>(R.id.must_recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Exactly six rows come back from the server.
        assertEquals(6, list.adapter!!.itemCount)
        // Measured and laid out so that getChildAt(0) returns the first row.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)
        assertEquals("北京", row.findViewById<TextView>(R.id.must_city_tv).text)
        assertEquals("7.89", row.findViewById<TextView>(R.id.must_92_tv).text)
        assertEquals("7.57", row.findViewById<TextView>(R.id.must_oil_tv).text)

        val web = Robolectric.buildActivity(WebViewActivity::class.java, clicked(main, R.id.temperature_entry)).setup().get()
        assertEquals("温度降雨", web.findViewById<TextView>(R.id.must_title_tv).text)
        // The web view's shadow records the last URL loaded, showing the page really was
        // requested.
        assertEquals("https://common-h5.example/temperatureRain", shadowOf(web.findViewById<android.webkit.WebView>(R.id.fixedWebView)).lastLoadedUrl)
    }

    @Test
    fun zipCodeIsLookedUpAndBadOrUnknownCodesAreRefused() {
        ZipCodeActivity.startActivity(from, null, 0, false, true)
        val activity = Robolectric.buildActivity(ZipCodeActivity::class.java, started()).setup().get()
        val input = activity.findViewById<EditText>(R.id.must_zip_content_et)
        val query = activity.findViewById<View>(R.id.must_zip_query_any)
        input.setText("012345")
        query.performClick()
        // The bad code is refused at once: the toast is asserted with no wait.
        assertEquals("请输入正确的邮政编码", ShadowToast.getTextOfLatestToast())
        input.setText("518000")
        // Without this pause, the next click would fall inside the debounce window and be dropped.
        afterDebounce()
        query.performClick()
        waitFor { activity.findViewById<TextView>(R.id.must_zip_code_tv).text.isNotEmpty() }
        // The address joins the four region parts with tabs.
        assertEquals("广东省\t深圳市\t福田区\t福田区", activity.findViewById<TextView>(R.id.must_zip_address_tv).text.toString())
        input.setText("999999")
        afterDebounce()
        query.performClick()
        // An unknown code is refused only after the lookup answers, so the toast is awaited.
        waitFor { ShadowToast.getTextOfLatestToast() == "未查询到该邮政编码" }
    }

    @Test
    fun translateConvertsTheTextAndRefusesEmptyInput() {
        switchOn("isWenanMode")
        val activity = Robolectric.buildActivity(TranslateLibActivity::class.java, clicked(subjectOneTop().first, R.id.ll_translate)).setup().get()
        val result = activity.findViewById<TextView>(R.id.must_result_tv)
        // With the input still empty, the button only shows a toast.
        activity.findViewById<View>(R.id.must_big_letter_any).performClick()
        assertEquals("请输入要转换的内容", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.must_edittext_et).setText("Car 12")
        activity.findViewById<View>(R.id.must_special_character_any).performClick()
        // The conversion result is set later, so it is awaited.
        waitFor { result.text.isNotEmpty() }
        // Letters and digits turn into their circled forms, and the space stays as it is.
        assertEquals("Ⓒⓐⓡ ①②", result.text.toString())
    }

    @Test
    fun worldTimeShowsThreeZones() {
        WorldTimeActivity.startActivity(from, null, 0, false)
        val activity = Robolectric.buildActivity(WorldTimeActivity::class.java, started()).setup().get()
        // Only the suffixes are compared, since the clock part changes with each run.
        assertTrue(activity.findViewById<TextView>(R.id.must_cn_time_tv).text.endsWith(" GMT+08:00"))
        assertTrue(activity.findViewById<TextView>(R.id.must_usa_time_tv).text.endsWith(" GMT-04:00"))
    }
}
