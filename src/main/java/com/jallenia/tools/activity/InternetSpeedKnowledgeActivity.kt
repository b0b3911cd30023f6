/*
 * Shows a static knowledge page from its layout: initView only sets the status-bar font darkness
 * from isDarkMode and lets the back view close the screen; there is no data to load or observe.
 */
package com.jallenia.tools.activity

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel

/**
 * 网速科普
 */
class InternetSpeedKnowledgeActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.activity_internet_speed_knowledge

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init()
        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }
    }

    override fun initDataObserver() {}
}
