/*
 * Routes each ad request from an activity to one of three paths: the member flag skips the ad,
 * SQAdManager.isShowBlackAd() sends it to a local manager, and otherwise a delegate shows the SDK
 * ad. Each delegate is created on first use and then reused for as long as this bridge lives. A
 * main-looper Handler re-posts requests that cannot run yet. The flags in SQAdManager and
 * ReSplashHelper are global: setting them through one bridge affects every instance.
 */
package com.jallenia.ad

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jallenia.ad.delegate.DelegateFeed
import com.jallenia.ad.delegate.DelegateFull
import com.jallenia.ad.delegate.DelegateInterstitialNew
import com.jallenia.ad.delegate.DelegateRewardVideo
import com.jallenia.ad.delegate.DelegateSplash
import com.jallenia.ad.insert.LocalInsertAdManager
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.ad.localfeed.LocalFeedManager
import com.jallenia.ad.rewardvideo.LocalRewardBridge
import com.jallenia.ad.rewardvideo.LocalRewardListener
import com.jallenia.ad.rewardvideo.LocalRewardManager
import com.jallenia.ad.splash.LocalSplashManager
import com.jallenia.ad.util.LogUtil
import com.jallenia.ad.util.ReSplashHelper
import kotlinx.coroutines.launch

class SQAdBridge(activity: FragmentActivity){

    /**
     * Built with the constructor's activity, but the splash methods also pass their own activity
     * parameter on every call.
     */
    private val mSplashAdDelegate by lazy {
        DelegateSplash(activity)
    }

    private val mRewardVideoAdDelegate by lazy {
        DelegateRewardVideo()
    }

    private val mInterstitialAdDelegate by lazy {
        DelegateInterstitialNew()
    }

    private val mFeedAdDelegate by lazy {
        DelegateFeed(activity)
    }

    private val mFullAdDelegate by lazy {
        DelegateFull()
    }

    /**
     * Bound to the main looper, so retried requests always run on the UI thread, whatever thread
     * made the first call.
     */
    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Global flag with no reset in this class; once set, the later start methods take their member
     * branch.
     */
    fun excludeAdViaMember() {
        SQAdManager.isMember = true
    }

    /**
     * Sets a global flag that this class itself never reads.
     */
    fun excludeFromBackground() {
        ReSplashHelper.excludeAllScene = true
    }

    /**
     * 开屏广告
     */
    fun startColdLaunchSplash(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit = {},
        dismiss: (() -> Unit)?
    ) {
        // Members get dismiss at once and in the same call, so the caller can move on; onShow
        // never fires.
        if (SQAdManager.isMember) {
            dismiss?.invoke()
            return
        }

        if (SQAdManager.isShowBlackAd()) {
            LocalSplashManager.startSplash(activity, adContainer, onShow, dismiss)
            return
        }
        // 注意 这里判断如果sdk为准备，则阻断本次请求，并且延迟0.1秒再次请求
        if (!TTAdSdk.isSdkReady()) {
            LogUtil.e("xcy-gromore-configIncomplete")
            mHandler.postDelayed({
                startColdLaunchSplash(activity, adContainer, onShow, dismiss)
            },100L)
            return
        }
        // Cold launch passes 2, while hot launch uses the delegate's default for this argument.
        mSplashAdDelegate.showSplashAd(activity, adContainer, onShow, dismiss,2)
    }

    fun startHotLaunchSplash(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit = {},
        dismiss: (() -> Unit)?
    ) {
        if (SQAdManager.isMember) {
            // Only hot launch clears isReSplash for members, which stops startInterstitial from
            // deferring.
            ReSplashHelper.isReSplash = false
            dismiss?.invoke()
            return
        }

        if (SQAdManager.isShowBlackAd()) {
            LocalSplashManager.startSplash(activity, adContainer, onShow, dismiss)
            return
        }
        // Unlike cold launch, there is no SDK-ready check or retry before this call.
        mSplashAdDelegate.showSplashAd(activity, adContainer, onShow, dismiss)
    }

    /**
     * 预加载插屏广告
     */
    fun prepareInsert(activity: FragmentActivity){
        if (SQAdManager.isShowBlackAd()) return
        // Runs in the activity's lifecycleScope, so the preload is cancelled when the activity is
        // destroyed. All three prepare methods pass true to request.
        activity.lifecycleScope.launch {
            mInterstitialAdDelegate.request(activity, true)
        }
    }

    /**
     * 开始插屏广告
     */
    fun startInterstitial(
        activity: FragmentActivity,
        onLoaded: () -> Unit = {},
        onShow: () -> Unit = {},
        onClose: () -> Unit = {}
    ) {
        // Members get all three callbacks, in order and in the same call, so flows waiting on
        // onClose still continue.
        if (SQAdManager.isMember) {
            onLoaded()
            onShow()
            onClose()
            return
        }

        // 黑名单
        if (SQAdManager.isShowBlackAd()) {
            LocalInsertAdManager.startInsertAd(activity, onLoaded, onShow, onClose)
            return
        }
        // 检查，如果正在展示开屏，则等待1秒再次请求插屏
        if (!ReSplashHelper.isReSplash) {
            mInterstitialAdDelegate.showInterstitialAd(
                activity = activity,
                load = onLoaded,
                exposure = onShow,
                dismiss = onClose
            )
        } else {
            mHandler.postDelayed({startInterstitial(activity, onLoaded, onShow, onClose)}, 1000L)
        }
    }

    /**
     * 预加载激励视频广告
     */
    fun prepareVideo(activity: FragmentActivity){
        if (SQAdManager.isShowBlackAd()) return
        activity.lifecycleScope.launch {
            mRewardVideoAdDelegate.request(activity, true)
        }
    }
    /**
     * 开始激励视频广告
     */
    fun startRewardVideo(
        activity: FragmentActivity,
        onShow: () -> Unit = {},
        inValid:() -> Unit = {},
        onReward: () -> Unit = {},
        isConfirm: Boolean = false
    ) {
        // There is no member check here, so members still reach the local or SDK reward video.
        if (SQAdManager.isShowBlackAd()){
            loadLocalVideo(activity, onShow, inValid, onReward)
            return
        }

        mRewardVideoAdDelegate.showRewardAd(activity,onShow,inValid,onReward)
    }

    /**
     * 开始信息流广告
     */
    fun startFeed(
        activity: FragmentActivity,
        mFeedContainer: ViewGroup?,
        mAdListener: FeedAdListener? = null,
        from: String = "",
        mIsTest: Boolean = true,
        isForPreload: Boolean = false
    ) {
        // Members return without any FeedAdListener callback, unlike interstitial and full, which
        // call theirs.
        if (SQAdManager.isMember) return

        if (SQAdManager.isShowBlackAd()){
            LocalFeedManager.loadLocalFeed(activity, mFeedContainer, mAdListener, mIsTest)
            return
        }

        mFeedAdDelegate.renderFeedAd(
            activity,
            mFeedContainer,
            mAdListener,
            mIsTest
        )
    }

    /**
     * 预加载全屏广告
     */
    fun prepareFull(activity: FragmentActivity){
        if (SQAdManager.isShowBlackAd()) return
        activity.lifecycleScope.launch {
            mFullAdDelegate.request(activity, true)
        }
    }

    /**
     * 开始全屏广告
     */
    fun startFull(
        activity: FragmentActivity,
        onLoaded: () -> Unit = {},
        onShow: () -> Unit = {},
        onClose: () -> Unit = {}
    ){
        if (SQAdManager.isMember) {
            onLoaded()
            onShow()
            onClose()
            return
        }
        // There is no local full-screen ad for the blacklist case; the callbacks fire at once,
        // just as they do for members.
        if (SQAdManager.isShowBlackAd()){
            onLoaded()
            onShow()
            onClose()
            return
        }

        mFullAdDelegate.showFullAd(activity, onLoaded, onShow, onClose)
    }

    private fun loadLocalVideo(
        activity: FragmentActivity,
        onShow: () -> Unit = {},
        inValid:() -> Unit = {},
        onReward: () -> Unit = {}
    ){
        // Maps the local listener onto the caller's lambdas. onReward runs only on
        // onRewardAndClose and inValid only on inValidAndClose; the plain onReward and inValid
        // events do nothing, so the caller hears one result, at close.
        LocalRewardBridge.setRewardListener(object : LocalRewardListener {
            override fun onShow() {
                onShow.invoke()
            }

            override fun onReward() {
            }

            override fun inValid() {
            }

            override fun onRewardAndClose() {
                onReward.invoke()
            }

            override fun inValidAndClose() {
                inValid.invoke()
            }
        })
        // The listener is registered before playback starts, so it is in place for the first
        // event.
        LocalRewardManager.playLocalVideo(activity)
    }
}
