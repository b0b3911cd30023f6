/*
 * Hot-launch splash screen: it starts an endless progress animation, passes the binding's ad
 * container to startHotLaunchSplash and finishes itself when that close callback fires. Back
 * presses are ignored, so only the callback ends the screen. onDestroy closes the shared loading
 * dialog and clears the ad container.
 */
package com.jallenia.drivingtest.ui.splash

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.obsadex.drivingtest.databinding.ActivityFrontSplashBinding
import com.jallenia.base.util.LoadingUtils
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 前台闪屏界面
 */
class FrontActivity : BusinessBaseActivity<SplashViewModel, ActivityFrontSplashBinding>(){

    private var adContainer: FrameLayout? = null

    /**
     * Adds 5 to the progress every second and wraps at 100 (95 → 100 → 5). The loop has no exit
     * condition; it ends only when lifecycleScope is cancelled as the activity is destroyed.
     */
    private fun showProgressLoading(){
        lifecycleScope.launch {
            while (true){
                var currentProgress = mDataBinding.includeLoading.progressBar.progress
                if (currentProgress>=100){
                    currentProgress=0
                }
                currentProgress +=5
                mDataBinding.includeLoading.progressBar.progress = currentProgress
                withContext(Dispatchers.Main){
                    delay(1000)
                }
            }
        }
    }

    override fun initVar() {
    }

    override fun initView() {
        showProgressLoading()
        adContainer = findViewById<View>(R.id.splashAdContainer) as FrameLayout
        // 热启动闪屏结束后关闭界面
        startHotLaunchSplash(
            activity = this,
            adContainer = mDataBinding.splashAdContainer,
            closeCallBack = {
                finish()
            }
        )
    }

    override fun initDataObserver() {

    }

    override fun onDestroy() {
        // 释放资源
        LoadingUtils.closeDialog()
        // Clears any ad views from the container before the base class tears down.
        mDataBinding.splashAdContainer.removeAllViews()
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.activity_front_splash

    /**
     * Not calling super means the system back key cannot leave the splash before the callback
     * finishes it.
     */
    override fun onBackPressed() {
        // 不执行任何操作，阻止返回上一页
    }

}
