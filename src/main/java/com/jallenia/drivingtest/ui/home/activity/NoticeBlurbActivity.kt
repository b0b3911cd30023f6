/*
 * Shows an exam introduction screen with four tabs, each backed by a BlurbFragment created with a
 * number from 1 to 4. initView builds the fragment list and a ViewPager2 adapter over it. It then
 * ties the TabLayout to the pager through a TabLayoutMediator whose callback labels each tab from
 * the same string list. The string list and fragment list must therefore keep the same length and
 * order, since the adapter counts by one and indexes the other.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obsadex.drivingtest.databinding.ActivityNoticeBlurbBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.ui.home.fragment.BlurbFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class NoticeBlurbActivity: BusinessBaseActivity<BaseViewModel<*>, ActivityNoticeBlurbBinding>() {
    /**
     * Kept so a repeated initView can detach the previous mediator before attaching a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun statusBarView(): View? = mDataBinding.titleBar.vStatusBar

    override fun initView() {
        mDataBinding.titleBar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.titleBar.tvTitle.text = "考试简介"
        val tabList = arrayListOf("科目一", "科目二", "科目三", "科目四")
        val fragments = listOf(
            BlurbFragment.newInstance(1),
            BlurbFragment.newInstance(2),
            BlurbFragment.newInstance(3),
            BlurbFragment.newInstance(4)
        )

        tabLayoutMediator?.detach()
        // Keeps all four pages alive off screen, so switching tabs does not recreate them.
        mDataBinding.viewPager2.offscreenPageLimit = fragments.size
        mDataBinding.viewPager2.adapter = object : FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ) {
            override fun getItemCount() = tabList.size
            override fun createFragment(position: Int) = fragments[position]
        }

        tabLayoutMediator = TabLayoutMediator(
            mDataBinding.tabLayout,
            mDataBinding.viewPager2
        ) { tab, position -> configureTab(tabList, tab, position) }
        tabLayoutMediator?.attach()
    }

    private fun configureTab(
        tabList: ArrayList<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // position comes from the mediator and ranges over the adapter's item count, which equals
        // tabList.size.
        tab.text = tabList[position]
    }

    override fun initDataObserver() {
    }

    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.activity_notice_blurb
}
