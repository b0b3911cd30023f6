package com.jallenia.tools

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jallenia.tools.activity.CommonTabViewPageActivity
import com.jallenia.tools.fragment.ArticlePageFragment
import com.jallenia.tools.fragment.JokeFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ToolsTestApp::class)
class ReadingTest {

    @Test
    fun jokesFillFromTheServerAndTurnOver() {
        val view = host(JokeFragment()).requireView()
        val content = view.findViewById<TextView>(R.id.must_joke_content_tv)
        waitFor { content.text.isNotEmpty() }
        val first = content.text.toString()
        view.findViewById<TextView>(R.id.must_joke_update_tv).performClick()
        assertNotEquals(first, content.text.toString())
    }

    @Test
    fun articlesFillAndPage() {
        val view = host(ArticlePageFragment.newInstance("yunshi")).requireView()
        val list = view.findViewById<RecyclerView>(R.id.must_article_list_rv)
        // ten articles and the feed ad in fourth place
        waitFor { list.adapter!!.itemCount == 11 }
        view.findViewById<SmartRefreshLayout>(R.id.must_smart_refresh_srl).autoLoadMore()
        waitFor { list.adapter!!.itemCount == 21 }
    }

    @Test
    fun emoticonTabsAndPagesFillFromTheServer() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CommonTabViewPageActivity.startActivity(from, 1, 3, false)
        val activity = Robolectric.buildActivity(CommonTabViewPageActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.must_horizontal_tab)
        waitFor { tabs.tabCount == 3 }
        assertEquals("熊猫头", tabs.getTabAt(0)!!.text)
        val pager = activity.findViewById<ViewPager2>(R.id.must_horizontal_vp2)
        pager.measure(0, 0); pager.layout(0, 0, 1000, 2000)
        val grid = { activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.must_recycle_view_rv) } }
        waitFor { grid()?.adapter?.itemCount == 20 }
        (grid()!!.parent as SmartRefreshLayout).autoLoadMore()
        waitFor { grid()?.adapter?.itemCount == 30 }
    }
}
