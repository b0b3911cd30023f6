/*
 * Checks the reading tools against the test server started by toolsSetUp: a class page that opens
 * a web page, a joke card, an article feed with an ad, and emoticon lists in horizontal and
 * vertical tabs. Fragments run in a bare activity from host, and activities are built straight
 * from Robolectric. waitFor idles the main looper while network answers arrive on other threads.
 * Paging is driven through SmartRefreshLayout.autoLoadMore and checked by adapter item counts.
 */
package com.jallenia.tools

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jallenia.tools.activity.ClassActivity
import com.jallenia.tools.activity.CommonTabViewPageActivity
import com.jallenia.tools.activity.WebViewActivity
import com.jallenia.tools.fragment.ArticlePageFragment
import com.jallenia.tools.fragment.JokeFragment
import com.jallenia.tools.verticaltablayout.VerticalTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadingTest {

    @Before
    fun setUp() = toolsSetUp()

    /** The speed class (from the manifest: nothing starts it) opens a network question's page for this app's project. */
    @Test
    fun speedClassOpensAQuestionsPage() {
        // Built directly, since no screen in the app starts it.
        val activity = Robolectric.buildActivity(ClassActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.question_must_1).performClick()
        // The click starts the page through the activity, so the intent is read from its shadow.
        // Its url extra carries the full page address with the project, client and type query.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://common-h5.example/networkNews?projectId=29&appClient=100001&type=issueBroad", page.getStringExtra("url"))
    }

    @Test
    fun jokesFillFromTheServerAndTurnOver() {
        val view = host(JokeFragment()).requireView()
        val content = view.findViewById<TextView>(R.id.must_joke_content_tv)
        waitFor { content.text.isNotEmpty() }
        val first = content.text.toString()
        view.findViewById<TextView>(R.id.must_joke_update_tv).performClick()
        // The update tap must replace the text, which is read right after the click with no wait.
        assertNotEquals(first, content.text.toString())
    }

    @Test
    fun articlesFillAndPage() {
        val view = host(ArticlePageFragment.newInstance("yunshi")).requireView()
        val list = view.findViewById<RecyclerView>(R.id.must_article_list_rv)
        // ten articles and the feed ad in fourth place
        waitFor { list.adapter!!.itemCount == 11 }
        // measure(0, 0) with unspecified sizes, followed by an explicit layout, gives the list a
        // real size. This makes view holders exist for the first rows, including position 3.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        val ad = list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<FrameLayout>(R.id.must_ad_view_fl)
        // The ad container fills later, once the ad has loaded.
        waitFor { ad.childCount > 0 }
        view.findViewById<SmartRefreshLayout>(R.id.must_smart_refresh_srl).autoLoadMore()
        // A second page adds ten more items, taking the count from 11 to 21, with no further ad
        // counted.
        waitFor { list.adapter!!.itemCount == 21 }
    }

    @Test
    fun emoticonTabsAndPagesFillFromTheServer() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The first argument gives the horizontal tab layout here and the vertical one in the next
        // test. With these arguments the screen shows three tabs.
        CommonTabViewPageActivity.startActivity(from, 1, 3, false)
        // The built activity receives the intent that startActivity sent, so it sees the same
        // extras.
        val activity = Robolectric.buildActivity(CommonTabViewPageActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.must_horizontal_tab)
        waitFor { tabs.tabCount == 3 }
        assertEquals("熊猫头", tabs.getTabAt(0)!!.text)
        val pager = activity.findViewById<ViewPager2>(R.id.must_horizontal_vp2)
        pager.measure(0, 0); pager.layout(0, 0, 1000, 2000)
        // Looked up afresh on each call, because the page fragment and its list appear only after
        // the pager lays out.
        val grid = { activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.must_recycle_view_rv) } }
        waitFor { grid()?.adapter?.itemCount == 20 }
        (grid()!!.parent as SmartRefreshLayout).autoLoadMore()
        // One load-more step adds ten items, from 20 to 30.
        waitFor { grid()?.adapter?.itemCount == 30 }
    }

    @Test
    fun emoticonClassesStandInAVerticalTabBarThatTurnsThePages() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CommonTabViewPageActivity.startActivity(from, 2, 3, false)
        val activity = Robolectric.buildActivity(CommonTabViewPageActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        // The first child of the vertical tab layout holds the tab views, one per class.
        val strip = activity.findViewById<VerticalTabLayout>(R.id.must_vertical_tab).getChildAt(0) as ViewGroup
        waitFor { strip.childCount == 3 }
        assertEquals("猫咪", (strip.getChildAt(1) as TextView).text)
        strip.getChildAt(2).performClick()
        // Clicking the third tab turns the pager to index 2 and marks that tab selected.
        assertEquals(2, activity.findViewById<ViewPager>(R.id.must_vertical_no_vp).currentItem)
        assertTrue(strip.getChildAt(2).isSelected)
    }
}
