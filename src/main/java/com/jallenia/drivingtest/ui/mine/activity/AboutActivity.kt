/*
 * Shows a fixed about screen: a toolbar whose back arrow acts as the back button, a fixed app
 * name, and a version line read from AppInfo. Nothing is observed from the view model, so the
 * screen does not change after initView.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.view.View
import com.obsadex.drivingtest.databinding.ActivityAboutBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.AppInfo
import com.jallenia.drivingtest.R

class AboutActivity : AdBaseActivity<BaseViewModel<*>, ActivityAboutBinding>() {

    override fun getLayoutId() = R.layout.activity_about

    override fun initDataObserver() {

    }

    override fun initView() {

        mDataBinding.toolbar.tvTitle.text = "关于我们"
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        initListener()

        // Version name and channel are joined with a space after the label, e.g. versionName 2.1
        // and channel a give 当前版本： 2.1 a.
        mDataBinding.tvAppVersion.text =  "当前版本： ${AppInfo.versionName} ${AppInfo.channel}"
        mDataBinding.tvName.text = "驾考无忧"
    }

    override fun onResume() {
        super.onResume()
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }


    private fun initListener() {

    }
}
