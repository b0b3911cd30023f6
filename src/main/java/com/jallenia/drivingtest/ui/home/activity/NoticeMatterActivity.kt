/*
 * Shows the exam-notes screen, whose content comes from the layout alone: initView only wires the
 * back button and sets the title, initDataObserver observes nothing, and enterLoadInterstitialAd
 * returns true.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.view.View
import com.obsadex.drivingtest.databinding.ActivityNoticeMatterBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity

class NoticeMatterActivity: BusinessBaseActivity<BaseViewModel<*>, ActivityNoticeMatterBinding>() {
    override fun statusBarView(): View? = mDataBinding.titleBar.vStatusBar

    override fun initView() {
        mDataBinding.titleBar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.titleBar.tvTitle.text = "注意事项"
    }

    override fun initDataObserver() {
    }

    override fun enterLoadInterstitialAd() = true

    override fun getLayoutId(): Int = R.layout.activity_notice_matter
}
