/*
 * Checks the weather, fifteen-day line, calendar and holiday screens, each run inside host against
 * the test server. CityGeocoder answers every location with the same province and city.
 * locatedDevice grants location permissions and posts a GPS fix, so the weather fragments resolve
 * that city whatever the coordinates. Views are read through the text extension, and each test
 * waits for server data before asserting. The calendar and holiday tests compare against today's
 * date and the lunar library the app uses.
 */
package com.jallenia.tools

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.adapter.HolidaysAdapter
import com.jallenia.tools.fragment.CalendarFragment
import com.jallenia.tools.fragment.HolidaysFragment
import com.jallenia.tools.weather.NewWeatherFragment
import com.jallenia.tools.weather.WeatherLineFragment
import com.necer.calendar.Miui10Calendar
import com.nlf.calendar.Solar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.util.Calendar
import java.util.Locale

/** The device's geocoder: the test picks the city of every place. */
@Implements(Geocoder::class)
class CityGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { adminArea = "湖南省"; locality = "长沙市" })
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CityGeocoder::class])
class WeatherCalendarTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = toolsSetUp()

    /** The device is at Changsha, and the user lets the app locate it. */
    private fun locatedDevice() {
        // Both permissions are granted up front, so no permission request interrupts the flow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The coordinates only need to be valid, since the geocoder above decides the city.
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.2; longitude = 112.9; time = System.currentTimeMillis()
        })
    }

    /**
     * Reads the TextView with that id under this view as a String.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theWeatherOfTheDevicesCityComesFromTheServerAndIsRead() {
        locatedDevice()
        // Every media source reports a 100 ms duration and no preparation delay, so the player can
        // prepare and play the saved file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val fragment = host(NewWeatherFragment())
        val view = fragment.requireView()
        // Once this field has text, the forecast has been bound.
        waitFor { view.text(R.id.must_temperature_next_tv).isNotEmpty() }
        assertEquals("长沙市", view.text(R.id.must_position_tv))
        assertTrue(view.text(R.id.must_temperature_section_tv).endsWith("°C"))
        // the broadcast: the server reads the forecast out, the app saves and plays it
        view.findViewById<View>(R.id.must_rain_notice_any).performClick()
        val audio = File(app.getExternalFilesDir("/Download/")?.path + "/audio/weatherforecast.mp3")
        // A WAV header alone is 44 bytes, so a longer file holds audio data. "RIFF" at the start
        // marks the WAV container.
        waitFor { audio.length() > 44 }
        assertEquals("RIFF", String(audio.readBytes().copyOf(4)))
    }

    @Test
    fun theFifteenDayLineAndADaysDetail() {
        locatedDevice()
        val view = host(WeatherLineFragment()).requireView()
        val days = view.findViewById<RecyclerView>(R.id.must_recycle_date_rv)
        // Sixteen day entries plus the sun text mark a full load.
        waitFor { days.adapter!!.itemCount == 16 && view.text(R.id.must_sun_tv).isNotEmpty() }
        // A range such as "-3~12°", where either end may be negative.
        assertTrue(view.text(R.id.must_temperature_tv).matches(Regex("-?\\d+~-?\\d+°")))
        // The line of hourly weather holds 24 entries.
        assertEquals(24, view.findViewById<RecyclerView>(R.id.must_recycle_line_weather_rv).adapter!!.itemCount)
        // Scrolling and then laying out 3000 wide makes a holder exist at position 5.
        days.scrollToPosition(5)
        days.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        days.layout(0, 0, 3000, 300)
        // Cleared so the wait below passes only once the click has loaded that day's detail.
        view.findViewById<TextView>(R.id.must_sun_tv).text = ""
        days.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        waitFor { view.text(R.id.must_sun_tv).isNotEmpty() }
        assertEquals("长沙市", view.text(R.id.must_position_tv))
    }

    @Test
    fun theCalendarShowsLunarDatesAndFestivalsAndTurnsMonths() {
        val view = host(CalendarFragment()).requireView()
        val today = Calendar.getInstance()
        val title = { view.text(R.id.must_calendar_title_tv) }
        // The lunar day name comes from the same Solar-to-Lunar conversion, so the expectation
        // follows the library.
        val lunarDay = { y: Int, m: Int, d: Int -> Solar.fromYmd(y, m, d).lunar.dayInChinese }
        // Calendar.MONTH is zero-based, so one is added to match the title.
        val (y, m, d) = listOf(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
        assertTrue(title(), title().startsWith("${y}年${m}月${d}日 农历") && title().contains(lunarDay(y, m, d)))
        val calendar = view.findViewById<Miui10Calendar>(R.id.miui10Calendar)
        // From month m, 14 - m pages forward reach month 14, which is February of next year. For m
        // = 5 that is nine pages.
        repeat(14 - m) { calendar.toNextPager() }
        // the first of the next year's second month
        assertTrue(title(), title().startsWith("${y + 1}年2月1日 农历") && title().contains(lunarDay(y + 1, 2, 1)))
        // One page back lands on January of next year, whose first day ends the title with the New
        // Year's Day festival.
        calendar.toLastPager()
        assertTrue(title().startsWith("${y + 1}年1月1日") && title().endsWith("元旦节"))
    }

    @Test
    fun theHolidaysOfTheYear() {
        val view = host(HolidaysFragment.newInstance()).requireView()
        val adapter = view.findViewById<RecyclerView>(R.id.must_recycle_view).adapter as HolidaysAdapter
        // The holiday data comes from the server, so it is awaited.
        waitFor { adapter.data.isNotEmpty() }
        // The first group is the current year.
        val year = adapter.data[0]
        assertEquals("${Calendar.getInstance().get(Calendar.YEAR)}年", year.year)
        assertEquals(listOf("元旦", "春节", "清明节", "劳动节", "端午节", "中秋节", "国庆节"), year.list.map { it.name })
        // The month-day text of the year's first holiday.
        assertEquals("1月1号", year.list[0].monthDay)
    }
}
