/*
 * Settings screen that sends taps on its rows to the about page, the account page and two web
 * pages, and lets a user with a bound account log out. UserInfoManager decides on each resume
 * whether the account row and the logout button are shown. Listeners are wired once from initView.
 * View-model results then drive navigation: confirming logout calls unregister, and a true
 * unregisterResult opens MainActivity.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.content.Intent
import android.view.View
import com.obsadex.drivingtest.databinding.ActivitySetBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.AppInfo
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.main.MainActivity
import com.jallenia.drivingtest.ui.mine.viewmodel.SetActivityViewModel
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.jallenia.drivingtest.util.DialogHelper
import unnamed.UserInfoManager
import unnamed.hide
import unnamed.show

class SetActivity : AdBaseActivity<SetActivityViewModel, ActivitySetBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_set

    override fun statusBarView(): View? = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "设置"
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }

        initListener()

    }

    /**
     * This runs on every return to the screen, not only on creation, so the account row and logout
     * button follow any change to the bound account made while this screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        if (UserInfoManager.hasBoundAccount()){
            mDataBinding.rlAccountSet.show()
            mDataBinding.tvLogout.show()
        } else {
            mDataBinding.rlAccountSet.hide()
            mDataBinding.tvLogout.hide()
        }
    }

    override fun initDataObserver() {
        // Any emitted value closes the screen, because the status passed in is never checked.
        mViewModel.statusResult.observe(this) { status ->
            finish()
        }

        // Only a true result opens MainActivity; false leaves the user on this screen, and this
        // screen is not finished in either case.
        mViewModel.unregisterResult.observe(this) { status ->
            if (status) {
                startActivity(Intent(this@SetActivity, MainActivity::class.java))
            }
        }
    }

    private fun initListener() {
        mDataBinding.aboutLayout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        mDataBinding.rlAccountSet.setOnClickListener {
            startActivity(Intent(requireContext(), PersonActivity::class.java))
        }
        mDataBinding.policyLayout.setOnClickListener {
            // The policy and service rows both open WebViewActivity with a "url" extra whose query
            // ends with the current AppInfo.channel, so the page requested depends on the channel.
            val intent = Intent(this, WebViewActivity::class.java).apply {
                putExtra(
                    "url", "https://dashboard.drivingapp.example/policy?appId=APP_ID&aliasCode=" + AppInfo.channel
                )
            }
            startActivity(intent)
        }
        mDataBinding.serviceLayout.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java).apply {
                putExtra("url", "https://dashboard.drivingapp.example/service?appId=APP_ID&aliasCode=" + AppInfo.channel)
            }
            startActivity(intent)
        }

        mDataBinding.tvLogout.setOnClickListener {
            // unregister runs only after the user confirms in the dialog, and its outcome comes
            // back through unregisterResult.
            DialogHelper.showLogoutConfirmDialog(this) {
                mViewModel.unregister()
            }
        }
    }
}
