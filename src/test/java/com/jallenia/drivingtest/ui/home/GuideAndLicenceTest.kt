/*
 * Checks that pages reached from the exam tab open in WebViewActivity at the expected address.
 * Each test reaches its inner page through examTabPage and waits until the entry exists after
 * layout, then clicks it. It builds the WebViewActivity from the captured intent and reads the
 * last URL that the WebView's Robolectric shadow recorded.
 */
package com.jallenia.drivingtest.ui.home

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.home.fragment.DrivingLicenseFragment
import com.jallenia.drivingtest.ui.home.fragment.SubjectTwoFragment
import com.jallenia.drivingtest.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** V2 and V3: subject two's guides and the 拿本 tab's licence pages open in the app's WebViewActivity. */
@RunWith(RobolectricTestRunner::class)
class GuideAndLicenceTest {

    @Before
    fun setUp() = initWithApp()

    /**
     * The WebView is expected as the first child of ll_adpage; the shadow keeps the last URL
     * passed to loadUrl.
     */
    private fun loadedUrl(page: WebViewActivity) =
        shadowOf(page.findViewById<ViewGroup>(R.id.ll_adpage).getChildAt(0) as WebView).lastLoadedUrl

    @Test
    fun subjectTwoGuideOpensItsPage() {
        val (main, subjectTwo) = examTabPage<SubjectTwoFragment>("科目二")
        lateinit var rule: View
        waitFor("the guides") {
            // The guide entry exists only after layout, so the fragment's view is laid out again
            // on each retry.
            subjectTwo.requireView().laidOut().findViewById<View>(R.id.tv_exam_rule)?.also { rule = it } != null
        }
        rule.performClick()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("https://docs.site.example/subTwoRule", loadedUrl(page))
    }

    @Test
    fun licenceRenewalOpensItsPage() {
        val (main, licence) = examTabPage<DrivingLicenseFragment>("拿本")
        lateinit var items: RecyclerView
        waitFor("the licence items") {
            // The wait holds until exactly three items are laid out. The third, at index 2, is the
            // renewal item whose title is checked before the click.
            licence.requireView().laidOut().findViewById<RecyclerView>(R.id.recycler_view).takeIf { it.childCount == 3 }?.also { items = it } != null
        }
        val renewal = items.getChildAt(2)
        assertEquals("驾照换证", renewal.findViewById<TextView>(R.id.tv_driving_license).text)
        renewal.performClick()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("https://h5.example/licence/3", loadedUrl(page))
    }
}
