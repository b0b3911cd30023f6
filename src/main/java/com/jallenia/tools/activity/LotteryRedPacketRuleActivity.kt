/*
 * Shows the lucky red-packet rules from its layout, with status-bar styling and a back view that
 * closes the page.
 */
package com.jallenia.tools.activity

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel

/**
 * 幸运红包活动规则
 */
class LotteryRedPacketRuleActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.activity_lottery_red_packet_rule

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init()
        // Called without a null check, so any layout used here must contain must_back_any.
        findViewById<View>(R.id.must_back_any).setOnClickListener { finish() }
    }

    override fun initDataObserver() {}
}
