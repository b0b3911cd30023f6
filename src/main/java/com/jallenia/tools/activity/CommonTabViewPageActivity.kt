/*
 * Shows a tab strip over a swipeable pager in one of two arrangements chosen by the
 * ORIENTATION_TYPE extra: 1 uses a horizontal TabLayout with a ViewPager2, and 2 uses a
 * VerticalTabLayout with a classic ViewPager. initView reads the extras, hides the unused
 * container, requests loadClasses from the view model and builds only the matching adapter.
 * initDataObserver then pushes each memeClasses list into that adapter. Both adapters turn a
 * TabItem into a CommonTabViewPageFragment from its numeric id plus the spanCount and wxShare
 * fields, so those fields must be set before any page is created.
 */
package com.jallenia.tools.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.fragment.CommonTabViewPageFragment
import com.jallenia.tools.verticaltablayout.VerticalTabLayout
import com.jallenia.tools.vm.CommonTabViewPageActivityViewModel
import com.jallenia.tools.vm.TabItem
import com.google.android.material.tabs.TabLayout

class CommonTabViewPageActivity : BaseLibActivity<CommonTabViewPageActivityViewModel>() {
    companion object {
        /**
         * Orientation must be 1 or 2 for a pager to be shown; spanCount and wxShare are passed
         * through unchanged to every page fragment.
         */
        fun startActivity(context: Context, orientationType: Int, spanCount: Int, wxShare: Boolean) {
            val intent = Intent(context, CommonTabViewPageActivity::class.java)
            intent.putExtra("ORIENTATION_TYPE", orientationType)
            intent.putExtra("spanCount", spanCount)
            intent.putExtra("wxShare", wxShare)
            context.startActivity(intent)
        }
    }
    /**
     * At most one adapter is created per screen, the one matching orientationType; the other stays
     * null, and the observer's safe calls skip it.
     */
    private var horizontalAdapter: VpHorizontalAdapter? = null
    private var verticalAdapter: VpVerticalAdapter? = null
    private var orientationType: Int = 0
    private var spanCount: Int = 0
    private var wxShare: Boolean = false
    private lateinit var tabHorizontal: TabLayout
    private lateinit var vpHorizontal: ViewPager2
    private lateinit var tabVertical: VerticalTabLayout
    private lateinit var vpVertical: ViewPager
    /**
     * Starts empty and is only handed to the vertical adapter as its initial list; later data
     * replaces the adapter's own reference through setTabs instead of filling this list.
     */
    private var tabs = ArrayList<TabItem>()
    override fun initView() {
        // Missing extras fall back to the horizontal layout and two columns; any value other than
        // 1 or 2 leaves both containers as the layout declares them and attaches no adapter.
        orientationType = intent.getIntExtra("ORIENTATION_TYPE", 1)
        spanCount = intent.getIntExtra("spanCount", 2)
        wxShare = intent.getBooleanExtra("wxShare", false)
        tabHorizontal = findViewById(R.id.must_horizontal_tab)
        vpHorizontal = findViewById(R.id.must_horizontal_vp2)
        tabVertical = findViewById(R.id.must_vertical_tab)
        vpVertical = findViewById(R.id.must_vertical_no_vp)

        getViewModel().loadClasses()

        // 1 为水平布局，2 为垂直布局
        when (orientationType) {
            2 -> {
                findViewById<View>(R.id.must_view_horizontal_any).visibility = View.GONE
                findViewById<View>(R.id.must_view_vertical_any).visibility = View.VISIBLE
                setupVerticalTabs()
            }
            1 -> {
                findViewById<View>(R.id.must_view_horizontal_any).visibility = View.VISIBLE
                findViewById<View>(R.id.must_view_vertical_any).visibility = View.GONE
                setupHorizontalTabs()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_tab_view_page
    }

    override fun initDataObserver() {
        // Each emission replaces the adapter's list and appends one horizontal tab per item
        // without removing earlier tabs, so the tab count grows if the list is emitted again; the
        // append runs in both orientations.
        getViewModel().memeClasses.observe(this) { tabList ->
            when (orientationType) {
                1 -> {
                    horizontalAdapter?.setData(tabList)
                }
                2 -> {
                    verticalAdapter?.setTabs(tabList)
                }
                else -> {}
            }
            tabList.forEach { itemTab ->
                tabHorizontal.addTab(tabHorizontal.newTab().setText(itemTab.title))
            }
        }
    }

    override fun getViewModelClass(): Class<CommonTabViewPageActivityViewModel> {
        return CommonTabViewPageActivityViewModel::class.java
    }

    /**
     * 配置水平布局
     */
    private fun setupHorizontalTabs() {
        horizontalAdapter = VpHorizontalAdapter()
        vpHorizontal.adapter = horizontalAdapter

        // Keeps pager and tabs in step both ways: a swipe selects the matching tab, and a tab tap
        // moves the pager. Selecting an already-selected tab fires onTabReselected, which is
        // empty, so the two listeners do not call each other endlessly.
        vpHorizontal.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabHorizontal.selectTab(tabHorizontal.getTabAt(position), true)
            }
        })

        tabHorizontal.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(g: TabLayout.Tab?) {
                vpHorizontal.currentItem = tabHorizontal.selectedTabPosition
            }

            override fun onTabUnselected(g: TabLayout.Tab?) {

            }

            override fun onTabReselected(g: TabLayout.Tab?) {

            }
        })

    }

    /**
     * Pages are created lazily per position from the current tabs list; each id must parse as a
     * decimal integer, or parseInt throws NumberFormatException.
     */
    inner class VpHorizontalAdapter : FragmentStateAdapter(this@CommonTabViewPageActivity) {
        private var tabs: List<TabItem> = ArrayList()
        override fun createFragment(position: Int): Fragment {
            return CommonTabViewPageFragment.newInstance(
                Integer.parseInt(tabs[position].id),
                spanCount,
                wxShare
            )
        }

        override fun getItemCount(): Int = tabs.size

        /**
         * The whole list is replaced at once, so a full notifyDataSetChanged is used rather than
         * item-level updates.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setData(tabList: List<TabItem>) {
            this.tabs = tabList
            notifyDataSetChanged()
        }
    }

    /**
     * 配置垂直布局
     */
    private fun setupVerticalTabs() {
        verticalAdapter = VpVerticalAdapter(supportFragmentManager, tabs)

        vpVertical.adapter = verticalAdapter
        tabVertical.setupWithViewPager(vpVertical)
    }

    /**
     * Pager adapter for the vertical layout. It builds the same fragment per position as the
     * horizontal one, with the same integer-id rule, and getPageTitle returns each TabItem title
     * by position.
     */
    inner class VpVerticalAdapter(fm: FragmentManager, titles: ArrayList<TabItem>) :
        FragmentStatePagerAdapter(fm) {
        private var tabs: List<TabItem> = titles

        override fun getCount(): Int = tabs.size

        override fun getItem(position: Int): Fragment {
            return CommonTabViewPageFragment.newInstance(
                Integer.parseInt(tabs[position].id),
                spanCount,
                wxShare
            )
        }

        override fun getPageTitle(position: Int): CharSequence = tabs[position].title

        fun setTabs(tabList: List<TabItem>) {
            this.tabs = tabList
            notifyDataSetChanged()
        }
    }
}
