/*
 * Checks the unit converters by typing into one field and reading the others, on screens opened as
 * the app opens them. fromSubjectOne switches an edition flag on and taps an entry on subject
 * one's page, then builds the converter from the intent that tap starts; unitConvert builds
 * UnitConvertActivity directly with a type extra. Each typed value fills the other fields of the
 * same screen, and input that is not a number gives 0.
 */
package com.jallenia.tools

import android.content.Intent
import android.widget.EditText
import com.jallenia.drivingtest.switchOn
import com.jallenia.drivingtest.ui.home.clicked
import com.jallenia.drivingtest.ui.home.initWithApp
import com.jallenia.drivingtest.ui.home.subjectOneTop
import com.jallenia.tools.activity.AreaConversionActivity
import com.jallenia.tools.activity.UnitConvertActivity
import com.jallenia.tools.activity.VolumeConversionActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConversionTest {

    @Before
    fun setUp() = initWithApp()

    /**
     * Focuses the field before setting its text, as typing into it would, and returns the field.
     */
    private fun type(activity: android.app.Activity, id: Int, text: String) =
        activity.findViewById<EditText>(id).apply { requestFocus(); setText(text) }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<EditText>(id).text.toString()

    /**
     * Builds UnitConvertActivity with the given type extra; type 2 is the time converter used
     * below.
     */
    private fun unitConvert(type: Int) = Robolectric.buildActivity(
        UnitConvertActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), UnitConvertActivity::class.java).putExtra("type", type)
    ).setup().get()

    /** Subject one's page in an edition with [switch] on: the converter its entry [id] opens. */
    private fun fromSubjectOne(switch: String, id: Int) = switchOn(switch).let {
        // clicked turns a tap on the entry into the intent it starts, and that intent builds the
        // converter.
        Robolectric.buildActivity(UnitConvertActivity::class.java, clicked(subjectOneTop().first, id)).setup().get()
    }

    @Test
    fun temperatureConvertsAndRefusesWhatIsNoNumber() {
        val activity = fromSubjectOne("isWenanMode", R.id.rl_temp)
        type(activity, R.id.must_ssd_et, "100")
        // 100 in the first field gives 212 and 373.15, that is 100 × 1.8 + 32 and 100 + 273.15.
        assertEquals("212", text(activity, R.id.must_hsd_et))
        assertEquals("373.15", text(activity, R.id.must_ksd_et))
        type(activity, R.id.must_ssd_et, "0")
        // At 0 the four other fields read 32, 273.15, 491.7 and 0.
        assertEquals(listOf("32", "273.15", "491.7", "0"), listOf(R.id.must_hsd_et, R.id.must_ksd_et, R.id.must_lsd_et, R.id.must_lsds_et).map { text(activity, it) })
        type(activity, R.id.must_ssd_et, "25.5")
        // 25.5 × 1.8 + 32 = 77.9; a fractional result keeps its digits.
        assertEquals("77.9", text(activity, R.id.must_hsd_et))
        type(activity, R.id.must_ssd_et, "-40")
        // -40 reads the same in both fields, where the two scales meet.
        assertEquals("-40", text(activity, R.id.must_hsd_et))
        type(activity, R.id.must_hsd_et, "98.6")
        // Conversions run both ways; from this field the result keeps two decimals: (98.6 − 32) /
        // 1.8 = 37.00.
        assertEquals("37.00", text(activity, R.id.must_ssd_et))
        type(activity, R.id.must_ksd_et, "0")
        assertEquals("-273.15", text(activity, R.id.must_ssd_et))
        type(activity, R.id.must_lsds_et, "80")
        // 80 in the last field gives the same 212.00 as 100 in the first.
        assertEquals("212.00", text(activity, R.id.must_hsd_et))
        type(activity, R.id.must_ssd_et, "-")
        // A lone minus sign is not a number, so the other fields fall to 0.
        assertEquals("0", text(activity, R.id.must_hsd_et))
    }

    @Test
    fun lengthAndTimeConvert() {
        val length = fromSubjectOne("isWenanMode", R.id.rl_changdu)
        // 2.5 gives 2500 and 0.0025, a factor of 1000 each way.
        type(length, R.id.must_m_et, "2.5")
        assertEquals("2500", text(length, R.id.must_mm_et))
        assertEquals("0.0025", text(length, R.id.must_km_et))
        type(length, R.id.must_cm_et, "100")
        // 100 in must_cm_et gives 0.001 in must_km_et.
        assertEquals("0.001", text(length, R.id.must_km_et))
        type(length, R.id.must_c_et, "3")
        // 3 in must_c_et gives 0.1 in must_m_et.
        assertEquals("0.1", text(length, R.id.must_m_et))
        val time = unitConvert(2)
        type(time, R.id.must_time_h_et, "2")
        assertEquals("120", text(time, R.id.must_time_m_et))
        type(time, R.id.must_time_s_et, "1")
        // 1 in must_time_s_et gives a million in must_time_wm_et.
        assertEquals("1000000", text(time, R.id.must_time_wm_et))
    }

    @Test
    fun areaAndVolumeConvert() {
        // Both the area and the volume entries are on subject one's page in the isFastMode
        // edition, so one page serves both converters.
        switchOn("isFastMode")
        val main = subjectOneTop().first
        val area = Robolectric.buildActivity(AreaConversionActivity::class.java, clicked(main, R.id.fl_area)).setup().get()
        type(area, R.id.must_2_et, "1.5")
        // 1.5 gives 15000 and 22.5, factors of 10000 and 15.
        assertEquals("15000", text(area, R.id.must_4_et))
        assertEquals("22.5", text(area, R.id.must_8_et))
        type(area, R.id.must_2_et, "a")
        // A letter is not a number, so the other fields read 0.
        assertEquals("0", text(area, R.id.must_4_et))
        val volume = Robolectric.buildActivity(VolumeConversionActivity::class.java, clicked(main, R.id.fl_size)).setup().get()
        type(volume, R.id.must_l_et, "250")
        // 250 gives 0.25 and 250000, factors of 1/1000 and 1000.
        assertEquals("0.25", text(volume, R.id.must_m3_et))
        assertEquals("250000", text(volume, R.id.must_ml_et))
    }
}
