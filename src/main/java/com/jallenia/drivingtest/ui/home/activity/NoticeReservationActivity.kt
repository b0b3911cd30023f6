/*
 * Shows the how-to-book-an-exam screen: initView wires the toolbar's back button and title, then
 * hands the ad container to adStartFeed, and the rest of the content comes from the layout.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.view.View
import com.obsadex.drivingtest.databinding.ActivityNoticeReservationBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity

class NoticeReservationActivity: BusinessBaseActivity<BaseViewModel<*>, ActivityNoticeReservationBinding>() {
    /**
     * The status bar view comes from the toolbar binding here rather than a titleBar binding.
     */
    override fun statusBarView(): View? = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.toolbar.tvTitle.text = "如何约考"
        adStartFeed(mDataBinding.adContainer)
    }

    override fun initDataObserver() {
    }

    override fun enterLoadInterstitialAd() = true

    override fun getLayoutId(): Int = R.layout.activity_notice_reservation
}
