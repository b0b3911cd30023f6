/*
 * Cold-launch splash. initView starts the progress bar and calls AdInitManager.initAd with this
 * activity as the AdListener, and the listener callbacks drive the rest. onShowPrivacy shows an
 * agreement dialog whose agree action starts ads and tool utilities. onInitComplete checks the
 * network and shows the cold-launch splash after 500 ms, or through a 200 ms poll task while
 * offline. The splash close callback logs in if needed before opening MainActivity. mHandler,
 * timer and the dialogs are shared between these steps and are all released in onDestroy.
 */
package com.jallenia.drivingtest.ui.splash

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.obsadex.drivingtest.databinding.ActivitySplashBinding
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.ui.main.MainActivity
import com.jallenia.drivingtest.util.AnalyticsTracker
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.drivingtest.util.NetworkUtil2
import com.jallenia.startover_lib.AdInitManager
import com.jallenia.startover_lib.StartOverConfigHolder
import com.jallenia.tools.ToolsConfig
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PolicyChecker
import unnamed.AdListener
import unnamed.UserInfoManager

/**
 * 闪屏界面
 */
class SplashActivity : BusinessBaseActivity<SplashViewModel, ActivitySplashBinding>(),
    AdListener {

    /**
     * Kotlin 的 companion object 相当于 Java 的 static，用于存放“不依赖具体实例”的常量或工具方法
     */
    companion object {
    }


    /**
     * Kept so that the onAgree lambda can dismiss its own dialog and onDestroy can dismiss it if
     * it is still showing.
     */
    private var agreementDialog : Dialog? = null

    /** 广告容器（用于展示闪屏广告） */
    private var adContainer: FrameLayout? = null

    private var pendingDialog: Dialog? = null

    /** 网络异常轮询定时器，在冷启动闪屏展示前或销毁时取消 */
    internal var timer: Timer? = null

    /** 供网络轮询任务投递延迟任务 */
    internal val splashHandler: Handler
        get() = mHandler

    /**
     *检查登录状态
     */
    private fun checkAgreementThenStart() {
        // If the user is not logged in, the view model logs in first. On failure it shows a toast
        // and retries every 500 ms until the activity is destroyed. The retries go through
        // mHandler, so removeCallbacksAndMessages in onDestroy cancels any pending one.
        if(!UserInfoManager.isLoggedIn()){
            mViewModel.login({
                startMainActivity()
            },{
                showServerBusyToast()
                if (!isDestroyed) {
                    mHandler.postDelayed({ checkAgreementThenStart() }, 500)
                }
            })
        }else{
            startMainActivity()
        }
    }


    /**
     * Runs after onInitComplete, once the network is available. Closing the splash leads into the
     * login check and then into MainActivity.
     */
    private fun showColdLaunchSplash() {
        startColdLaunchSplash(
            activity = this,
            adContainer = mDataBinding.splashAdContainer,
            closeCallBack = {
                checkAgreementThenStart()
            }
        )
    }

    /** 在 UI 线程展示冷启动闪屏（供网络轮询任务回调使用） */
    internal fun showColdLaunchSplashOnUi() {
        // Needed because SplashNetworkPollTask calls this from the Timer's background thread.
        runOnUiThread { showColdLaunchSplash() }
    }

    private fun showServerBusyToast(){
        // Skips the toast when a late login failure arrives after the activity has been destroyed.
        if(isDestroyed) return
        runOnUiThread {
            showServerBusyMessage()
        }
    }

    private  fun showServerBusyMessage() {
        // Closes the loading dialog first so that it does not stay over the error message.
        LoadingUtils.closeDialog()
        ToastUtil.showLong("服务器繁忙，请稍后再试")
    }

    /**
     * Adds 1 every 100 ms, so a full pass from 0 to 100 takes about 10 s before it wraps to 0. The
     * loop stops only when lifecycleScope is cancelled.
     */
    private fun showProgressLoading(){
        lifecycleScope.launch {
            while (true){
                var currentProgress = mDataBinding.includeLoading.progressBar.progress
                if (currentProgress>=100){
                    currentProgress=0
                }
                currentProgress +=1
                mDataBinding.includeLoading.progressBar.progress = currentProgress
                withContext(Dispatchers.Main){
                    delay(100)
                }
            }
        }
    }

    /**
     * 跳转到主页面
     */
    private fun startMainActivity(){
        // Starts MainActivity and finishes this activity, then calls overridePendingTransition
        // right after so the switch uses a fade.
        lifecycleScope.launch {
            val intent = Intent(requireActivity(), MainActivity::class.java)
            startActivity(intent)
            finish()// 结束当前闪屏页面
            // 淡入淡出过渡动画
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }


    private fun checkNetworkAndProceed(){
        adContainer = findViewById<View>(R.id.splashAdContainer) as FrameLayout
        // 检查网络连接
        if(!NetworkUtil2.isNetworkConnected(this)){
            LoadingUtils.showLoadingDialog(this, "网络请求中")
            timer = Timer()
            // 无网络：展示加载弹窗，每 200ms 检测一次，有网络后延迟 500ms 展示冷启动闪屏
            timer?.schedule(SplashNetworkPollTask(this@SplashActivity), 0, 200)
        } else {
            // 有网络时延迟 500ms 展示冷启动闪屏
            mHandler.postDelayed({
                showColdLaunchSplashOnUi()
            }, 500)
        }
    }

    override fun initView() {
        mDataBinding.includeLoading.loadingText.text = "正在加载中..."
        showProgressLoading()
        // The rest of the flow continues in the AdListener callbacks: onShowPrivacy,
        // onInitComplete, onAdSdkInit and onUmengInit.
        AdInitManager.initAd(application,this)
    }

    override fun onShowPrivacy(){

        // In debug builds the interstitial flag is always saved as true.
        if(StartOverConfigHolder.config.isDebug){
            MMKVUtil.save("is_show_ad_start_interstitial", true)
        }
        // PolicyChecker.isAgreed picks the strict agreement dialog or the new privacy dialog. Both
        // have the same onAgree: record has_show_agreement, dismiss the dialog, start ads and init
        // ToolsConfig.
        if (PolicyChecker.isAgreed()) {
            agreementDialog = DialogHelper.showAgreementStrictDialog(this, isClickRight = true,
                onAgree = {
                    MMKVUtil.save("has_show_agreement", true)
                    agreementDialog?.dismiss()
                    AdInitManager.startAd(application,this)
                    ToolsConfig.initUtil(application)
                }
            )
        } else {
            agreementDialog = DialogHelper.showPrivacyNewDialog(this, isClickRight = true,
                onAgree = {
                    MMKVUtil.save("has_show_agreement", true)
                    agreementDialog?.dismiss()
                    AdInitManager.startAd(application,this)
                    ToolsConfig.initUtil(application)
                }
            )
        }
    }

    override fun onInitComplete() {
        checkNetworkAndProceed()
    }

    /**
     * 销毁的时候移除消息
     */
    override fun onDestroy() {
        // Drops every pending post: login retries and the delayed cold-launch splash. Otherwise
        // they could run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null)

        LoadingUtils.closeDialog()
        mDataBinding.splashAdContainer.removeAllViews()
        agreementDialog?.dismiss()
        agreementDialog = null
        pendingDialog?.dismiss()
        // Stops network polling if the activity is closed while still offline.
        timer?.cancel()
        // Releases the resources that AdInitManager set up in initView.
        AdInitManager.release()
        super.onDestroy()
    }

    override fun onAdSdkInit() {
        // Marks the project config as initialized once the ad SDK reports it is ready.
        ProjectConfig.config.setIsInitialized()
    }

    override fun onUmengInit() {
        AnalyticsTracker.logEvent("launch_splash")
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initDataObserver() {

    }

    override fun onBackPressed() {
        // 不执行任何操作，阻止返回上一页
    }


}
