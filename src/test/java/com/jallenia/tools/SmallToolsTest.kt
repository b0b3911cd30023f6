package com.jallenia.tools

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.activity.TodayGasPriceLibActivity
import com.jallenia.tools.activity.TranslateLibActivity
import com.jallenia.tools.activity.WebViewActivity
import com.jallenia.tools.activity.WorldTimeActivity
import com.jallenia.tools.activity.ZipCodeActivity
import com.jallenia.tools.fragment.DeviceInfoFragment
import com.jallenia.tools.model.WebViewEnum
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
    fun setUp() = toolsSetUp()

    private val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Lets the clicks' debounce interval pass. */
    private fun afterDebounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun started(): Intent = shadowOf(from).nextStartedActivity

    @Test
    fun fuelPricesFillFromTheServer() {
        TodayGasPriceLibActivity.startActivity(from)
        val activity = Robolectric.buildActivity(TodayGasPriceLibActivity::class.java, started()).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.must_recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(6, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)
        assertEquals("北京", row.findViewById<TextView>(R.id.must_city_tv).text)
        assertEquals("7.89", row.findViewById<TextView>(R.id.must_92_tv).text)
        assertEquals("7.57", row.findViewById<TextView>(R.id.must_oil_tv).text)
    }

    @Test
    fun zipCodeIsLookedUpAndBadOrUnknownCodesAreRefused() {
        ZipCodeActivity.startActivity(from, null, 0, false, true)
        val activity = Robolectric.buildActivity(ZipCodeActivity::class.java, started()).setup().get()
        val input = activity.findViewById<EditText>(R.id.must_zip_content_et)
        val query = activity.findViewById<View>(R.id.must_zip_query_any)
        input.setText("012345")
        query.performClick()
        assertEquals("请输入正确的邮政编码", ShadowToast.getTextOfLatestToast())
        input.setText("518000")
        afterDebounce()
        query.performClick()
        waitFor { activity.findViewById<TextView>(R.id.must_zip_code_tv).text.isNotEmpty() }
        assertEquals("广东省\t深圳市\t福田区\t福田区", activity.findViewById<TextView>(R.id.must_zip_address_tv).text.toString())
        input.setText("999999")
        afterDebounce()
        query.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "未查询到该邮政编码" }
    }

    @Test
    fun translateConvertsTheTextAndRefusesEmptyInput() {
        TranslateLibActivity.startActivity(from, null)
        val activity = Robolectric.buildActivity(TranslateLibActivity::class.java, started()).setup().get()
        val result = activity.findViewById<TextView>(R.id.must_result_tv)
        activity.findViewById<View>(R.id.must_big_letter_any).performClick()
        assertEquals("请输入要转换的内容", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.must_edittext_et).setText("Car 12")
        activity.findViewById<View>(R.id.must_special_character_any).performClick()
        waitFor { result.text.isNotEmpty() }
        assertEquals("Ⓒⓐⓡ ①②", result.text.toString())
    }

    @Test
    fun webPageOpensTheTemperatureMap() {
        WebViewActivity.startActivity(from, WebViewEnum.TEMPERATURE, true)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, started()).setup().get()
        assertEquals("温度降雨", activity.findViewById<TextView>(R.id.must_title_tv).text)
        val webView = activity.findViewById<android.webkit.WebView>(R.id.fixedWebView)
        assertEquals("https://common-h5.example/temperatureRain", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun deviceInfoShowsThisDevice() {
        val view = host(DeviceInfoFragment.newInstance()).requireView()
        assertEquals(Build.BRAND, view.findViewById<TextView>(R.id.must_band_tv).text)
        assertEquals(Build.VERSION.RELEASE, view.findViewById<TextView>(R.id.must_version_tv).text)
        assertTrue(view.findViewById<TextView>(R.id.must_system_tv).text.contains("API ${Build.VERSION.SDK_INT}"))
    }

    @Test
    fun worldTimeShowsThreeZones() {
        WorldTimeActivity.startActivity(from, null, 0, false)
        val activity = Robolectric.buildActivity(WorldTimeActivity::class.java, started()).setup().get()
        assertTrue(activity.findViewById<TextView>(R.id.must_cn_time_tv).text.endsWith(" GMT+08:00"))
        assertTrue(activity.findViewById<TextView>(R.id.must_usa_time_tv).text.endsWith(" GMT-04:00"))
    }
}
