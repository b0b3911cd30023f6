/*
 * Covers the notice and sign-up tabs, which are first tabs only in editions with the matching
 * switch on. firstTab opens the main screen through editionTab and waits for a resumed fragment of
 * the requested type. One test reads the introduction's subject tabs and the last item of the
 * first tab. The other two check the school list's order, its price filter, and a name search that
 * leads to a school's details, all with data from the replacement server.
 */
package com.jallenia.drivingtest.ui.home

import android.view.View
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.editionTab
import com.jallenia.drivingtest.ui.home.activity.DriversSchoolDetailsActivity
import com.jallenia.drivingtest.ui.home.activity.DriversSearchActivity
import com.jallenia.drivingtest.ui.home.activity.NoticeBlurbActivity
import com.jallenia.drivingtest.ui.home.adapter.DriversSchoolAdapter
import com.jallenia.drivingtest.ui.home.fragment.BlurbFragment
import com.jallenia.drivingtest.ui.home.fragment.NoticeFragment
import com.jallenia.drivingtest.ui.home.fragment.SignUpFragment
import com.jallenia.drivingtest.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** N1 and N2, in the editions whose first tab they are: the exam introduction of each subject; driving schools filtered by price, found by name, then their details. */
@RunWith(RobolectricTestRunner::class)
class NoticeAndSchoolTest {

    /** The main screen from the launcher in an edition with [switch] on, its first tab picked: that tab's page. */
    private inline fun <reified F : Fragment> firstTab(switch: String): Pair<MainActivity, F> {
        // editionTab gets the switch name and tab index 0. The returned screen is laid out on each
        // retry so the tab's fragment can resume.
        val main = editionTab(switch, 0)
        lateinit var page: F
        waitFor("the first tab") {
            main.window.decorView.laidOut()
            main.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }?.also { page = it } != null
        }
        return main to page
    }

    @Test
    fun examIntroductionShowsEachSubject() {
        val (main, notice) = firstTab<NoticeFragment>("isNoticeType")
        notice.requireView().findViewById<View>(R.id.item_notice_blurb).performClick()
        val blurb = Robolectric.buildActivity(NoticeBlurbActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val tabs = blurb.findViewById<TabLayout>(R.id.tabLayout)
        // The introduction has four subject tabs; 拿本 from the exam tab is not among them.
        assertEquals(listOf("科目一", "科目二", "科目三", "科目四"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        lateinit var list: RecyclerView
        waitFor("the first tab") {
            // The first BlurbFragment found is used once its list has items.
            blurb.supportFragmentManager.fragments.firstOrNull { it is BlurbFragment }?.view?.findViewById<RecyclerView>(R.id.recycler_view)
                ?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }?.also { list = it } != null
        }
        // Layout makes the rows exist before they are read. The last row's text must be the line
        // about full marks and the pass mark.
        val titles = (0 until list.laidOut().childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_blurb_text).text.toString() }
        assertEquals("满分100分，成绩达到90分为合格。", titles.last())
    }

    @Test
    fun schoolsListBestRatedFirstAndThePriceNarrowsThem() {
        val (main, signUp) = firstTab<SignUpFragment>("isSignUpType")
        val list = signUp.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Names are read from the adapter's data rather than from views, so order and filtering
        // are checked without any layout.
        val names = { (list.adapter as DriversSchoolAdapter).data.map { it.name } }
        waitFor("the schools") { names().isNotEmpty() }
        // Before any filter, the full list must arrive in exactly this order.
        assertEquals(listOf("通达驾校", "东方驾校", "金牌驾校", "安顺驾校", "平安驾校"), names())
        main.findViewById<View>(R.id.tv_sign_up_price).performClick()
        // The price popup adds its own window, so more than one window view means it is showing.
        waitFor("the price popup") { WindowManagerGlobal.getInstance().windowViews.size > 1 }
        // the popup's own window (findViewById stops at its content's root)
        WindowManagerGlobal.getInstance().windowViews.last().allViews.first { it.id == R.id.tv_price_4000_5000 }.performClick()
        // The price band must narrow the five schools to two, kept in their earlier relative
        // order.
        waitFor("the schools from 4000 to 5000") { names().size == 2 }
        assertEquals(listOf("通达驾校", "东方驾校"), names())
    }

    @Test
    fun searchFindsASchoolAndOpensItsDetails() {
        val (main, signUp) = firstTab<SignUpFragment>("isSignUpType")
        signUp.requireView().findViewById<View>(R.id.shape_text_view).performClick()
        val search = Robolectric.buildActivity(DriversSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val box = search.findViewById<EditText>(R.id.search_box)
        box.setText("安顺")
        // onEditorAction runs the box's editor-action listener as if the key were pressed, which
        // starts the search.
        box.onEditorAction(EditorInfo.IME_NULL)
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the search result") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val toDetails = shadowOf(search).nextStartedActivity
        // The details intent carries the school's id under INTENT_KEY_SCHOOL_ID; the single search
        // hit must carry 2.
        assertEquals(2, toDetails.getIntExtra("INTENT_KEY_SCHOOL_ID", 0))
        val details = Robolectric.buildActivity(DriversSchoolDetailsActivity::class.java, toDetails).setup().get()
        // The address loads after the screen starts, so empty address text means the details are
        // not in yet.
        waitFor("the school's details") { details.findViewById<TextView>(R.id.address_text).text.isNotEmpty() }
        assertEquals("西湖区文三路120号", details.findViewById<TextView>(R.id.address_text).text.toString())
    }
}
