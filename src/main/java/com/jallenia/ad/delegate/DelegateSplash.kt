/*
 * Loads splash ads through the TTAdSdk ad manager and shows them in a caller's container, with
 * separate entry points for cold and hot launch. A load runs on the IO dispatcher and suspends
 * until SplashRequestListener resumes it with an ad or null; the caller's listener is then wrapped
 * in ReportingSplashAdListener and set on the ad. The cold path counts successful loads against
 * the configured cap. Once the count reaches a set point, it preloads interstitial, reward and
 * full-screen ads once. Delayed tasks on mHandler retry a splash that was not confirmed as shown.
 * Shown ads are kept in a list so onDestroy can release their mediation managers.
 */
package com.jallenia.ad.delegate

import android.annotation.SuppressLint
import android.os.Handler
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.listener.SplashAdListener
import com.jallenia.ad.util.AdReportUtil
import com.jallenia.ad.util.AdUtil
import com.jallenia.ad.util.LogUtil
import java.util.ArrayList
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 开屏广告代理类
 */
class DelegateSplash(activity: FragmentActivity?) : DefaultLifecycleObserver {

    companion object {
        private const val TAG = "SQAd.splash"

        /**
         * Lives in the companion, so every instance shares it; it is set true right after a cold
         * splash view is attached, and the 3-second watchdog only acts while it is still true.
         */
        internal var waitingShow = false
        /**
         * Counts watchdog retries and only ever increases in this class, so from the third firing
         * onward a retry no longer rolls back loadedSplashCount.
         */
        private var waitingShowRetryTimes = 0

        private val sReqCnt = AtomicInteger()
        private val sQueue = ConcurrentLinkedQueue<CSJSplashAd>()
        /**
         * Overwritten with a fresh UUID on every request and shared across instances, so it always
         * holds the id of the latest request.
         */
        internal var requestId = ""
    }

    // region 各个广告代理类
    internal val mInterstitialFullDelegate: DelegateInterstitialNew by lazy(DelegateInterstitialNewFactory)
    internal val mRewardVideoDelegate: DelegateRewardVideo by lazy(DelegateRewardVideoFactory)
    internal val mFullAdDelegate: DelegateFull by lazy(DelegateFullFactory)
    // endregion

    /**
     * 开屏广告列表
     */
    private val mSplashAdList =
        Collections.synchronizedList(ArrayList<CSJSplashAd>(/* initialCapacity= */1))

    /**
     * Runs the delayed show and the watchdog tasks for both launch paths.
     */
    internal val mHandler: Handler by lazy(MainHandlerFactory)

    /**
     * 标记这一次冷启动，预加载了插页广告、激励视频、全屏视频
     */
    private var hasPreload: Boolean = false

    /**
     * 用于记录已经请求开屏的次数
     */
    internal var loadedSplashCount: Int = 0

    init {
        // With a null activity nothing is registered, but the delegate still works when its
        // methods are called.
        activity?.lifecycle?.addObserver(this)
    }

    /**
     * 给开屏广告绑定监听
     */
    private fun reportableBind(ad: CSJSplashAd, adPos: String, listener: SplashAdListener) {
        // The caller's listener is wrapped, not replaced, so reporting happens alongside the
        // caller's own callbacks.
        ad.setSplashAdListener(ReportingSplashAdListener(listener, ad, adPos))
    }

    /**
     * 请求开屏广告
     *
     * @param activity 传入要绑定生命周期的activity
     * @param adPos 广告位置，"1" 表示第一次请求开屏
     * @param listener 开屏广告监听，对外暴露的
     */
    private suspend fun request(
        activity: FragmentActivity,
        adPos: String,
        listener: SplashAdListener? = null,
    ): CSJSplashAd? {

        // Returns before any SDK call, so load yields null and the cold path ends through its null
        // branch.
        if (SQAdManager.isShowBlackAd()) { //黑名单用户不走广告
            return null
        }

        LogUtil.i(TAG, "requesting")

        if (adPos == AdReportUtil.AD_POS_SPLASH) { //第一次请求开屏
            LogUtil.e("xcy-adRequest-splash")
        } else { //重新请求
            LogUtil.e("xcy-adRequest-reSplash")
        }

        // A new native loader is created for each request, bound to the given activity.
        val ttan = TTAdSdk.getAdManager().createAdNative(activity)
        requestId = UUID.randomUUID().toString()
        // Suspends until SplashRequestListener, which holds the continuation, resumes it; the 3500
        // passed below is the SDK load timeout.
        return suspendCoroutine { ctn ->
            // 配置 adSlot 网络请求所需要的参数
            val adSlot = AdUtil.getAdSlotSplash(activity)
            ttan.loadSplashAd(
                adSlot,
                SplashRequestListener(listener, ctn, adPos),
                3500
            )
        }
    }

    /**
     * 用于启动页的请求
     * @param activity 传入要绑定生命周期的activity
     * @param listener 开屏广告监听，对外暴露的
     */
    suspend fun load(
        activity: FragmentActivity,
        listener: SplashAdListener? = null,
        adPos: String = AdReportUtil.AD_POS_SPLASH
    ): CSJSplashAd? =
        withContext(Dispatchers.IO) {
            val ad = request(activity, adPos, listener)
            // Binding happens only when both the ad and a listener exist; without a listener, no
            // splash listener is set here.
            ad?.also {
                listener?.also { listener ->
                    reportableBind(it, adPos, listener)
                }
            }
        }

    /**
     * 销毁开屏广告
     * 结束开屏广告，释放资源
     */
    fun onDestroy() {
        LogUtil.d(TAG, "onDestroy: ${mSplashAdList.size}")
        // The list is not cleared, so every ad added since construction is destroyed, including
        // ones already finished.
        mSplashAdList.forEach { ad ->
            ad.mediationManager.destroy()
        }
    }

    /**
     * 设置开屏广告展示
     * @param activity 传入要绑定生命周期的activity
     * @param adContainer 用于承接广告的容器
     * @param onShow  广告展示回调
     * @param onSplashAdFinished 开屏关闭事件
     */
    @SuppressLint("SuspiciousIndentation")
    fun showSplashAd(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit = EmptyColdSplashShowAction,
        onSplashAdFinished: (() -> Unit)?,
        from: Int
    ) {
        LogUtil.e("xcy-loadedSplashCount=$loadedSplashCount")
        LogUtil.d(TAG, "showSplashAd when cold launch")
        // Example: with coldSplashAdMax 2 and two successful loads, this call finishes at once and
        // goes no further.
        if (loadedSplashCount >= SQAdManager.getAdConfig().splash.coldSplashAdMax) {
            onSplashAdFinished?.invoke()
            // hasPreload is shared with the preload branch below, so the other ad types are
            // preloaded at most once per instance.
            if (!hasPreload) {
                hasPreload = true
                activity.lifecycleScope.launch { mInterstitialFullDelegate.request(activity, true) }
                // Interstitial preload is unconditional; reward and full-screen preloads need a
                // pool size above zero.
                if (SQAdManager.getAdConfig().reward.poolMax > 0) {
                    activity.lifecycleScope.launch {
                        mRewardVideoDelegate.request(
                            activity,
                            true
                        )
                    }
                }
                if (SQAdManager.getAdConfig().full.poolMax > 0) {
                    activity.lifecycleScope.launch {
                        mFullAdDelegate.request(
                            activity,
                            true
                        )
                    }
                }
            }
            LogUtil.w(
                TAG, "showSplashAd finished because tried $loadedSplashCount times"
            )
            return
        }
        // Shared with ColdSplashAdListener, which receives it as a mutable flag.
        val isSkip = AtomicReference<Boolean?>(false)
        // Starts on Main so the view work after load runs there, while load itself switches to IO.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val ad = load(
                activity,
                listener = ColdSplashAdListener(
                    this@DelegateSplash,
                    activity,
                    adContainer,
                    onShow,
                    onSplashAdFinished,
                    isSkip,
                    from
                )
            )
            LogUtil.i(TAG, "showSplashAd ad is null?${ad == null}")
            ad?.also {
                mSplashAdList.add(it)
                // Only successful loads count toward the cap; a null ad leaves the count
                // unchanged.
                loadedSplashCount++

                adContainer.removeAllViews()
                it.showSplashView(adContainer)
                // Armed after the view is attached; if nothing clears it within 3 seconds, the
                // watchdog retries.
                waitingShow = true
                /**
                 * 开屏无法展示，重新加载
                 */
                mHandler.postDelayed({
                    if (waitingShow) {
                        waitingShowRetryTimes++
                        //重新加载一次
                        if (waitingShowRetryTimes < 3){
                            // Rolling back lets the retry avoid using up the cap. Example: cap 2
                            // and count 1; the first firing sets retries to 1 and the count to 0,
                            // so the retry can load again. The third firing keeps the count.
                            loadedSplashCount--
                        }

                        // Cleared before re-entering so this watchdog cannot act twice for the
                        // same show.
                        waitingShow = false
                        LogUtil.e("xcy-success-notShow:$waitingShowRetryTimes")
                        // Re-enters the cold path with from set to 4, so it goes through the cap
                        // check again.
                        showSplashAd(activity, adContainer, onShow, onSplashAdFinished, 4)
                    }
                }, 3 * 1000L)

                // Equality, not at-least: with preloadTime 1 the preload starts after the first
                // shown splash, and hasPreload stops it repeating when the count comes back to 1
                // after a rollback.
                if (loadedSplashCount == SQAdManager.getAdConfig().preloadTime && !hasPreload) {
                    hasPreload = true
                    activity.lifecycleScope.launch(
                        block = PreloadInterstitialCoroutine(this@DelegateSplash, activity)
                    )
                    if (SQAdManager.getAdConfig().reward.poolMax > 0) {
                        activity.lifecycleScope.launch(
                            block = PreloadRewardVideoCoroutine(this@DelegateSplash, activity)
                        )
                    }
                    if (SQAdManager.getAdConfig().full.poolMax > 0) {
                        activity.lifecycleScope.launch(
                            block = PreloadFullAdCoroutine(this@DelegateSplash, activity)
                        )
                    }
                }
            } ?: run {
                // Below the cap and not blacklisted, a null ad does not invoke onSplashAdFinished
                // from here.
                if (SQAdManager.isShowBlackAd() || loadedSplashCount >= SQAdManager.getAdConfig().splash.coldSplashAdMax) {
                    onSplashAdFinished?.invoke()
                }
            }
        }
    }


    /**
     * 用于热启动的开屏广告展示
     *
     * @param activity
     * @param adContainer
     * @param onShow ：广告展示
     * @param onSplashAdFinished 开屏关闭事件
     */
    fun showSplashAd(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit = EmptyHotSplashShowAction,
        onSplashAdFinished: (() -> Unit)?,
    ) {
        LogUtil.d(TAG, "showSplashAd2 when hot launch")
        // HotSplashAdListener gets this flag, and the 6-second fallback reads it to decide whether
        // to fall back.
        val isShowSucceed = AtomicReference<Boolean?>(false)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Passing "-1" makes request log it as a re-request, because it differs from the
            // first-splash position.
            val ad = load(
                activity,
                listener = HotSplashAdListener(isShowSucceed, onSplashAdFinished, onShow),
                "-1"
            )
            LogUtil.i(TAG, "showSplashAd2 ad is null?${ad == null}")
            // A null ad ends the hot path at once through onSplashAdFinished.
            ad?.also {
                mSplashAdList.add(it)

                // The view is attached 300 ms after the load returns.
                mHandler.postDelayed({
                    adContainer.removeAllViews()
                    it.showSplashView(adContainer)
                }, 300)

                /**
                 * 兜底：6秒内未展示成功，则按冷启动方式重新展示开屏
                 */
                mHandler.postDelayed({
                    // Anything but true after 6 seconds, including null, sends control to the cold
                    // path, whose cap then decides whether another splash is loaded.
                    if (isShowSucceed.get() != true) showSplashAd(
                        activity,
                        adContainer,
                        onShow,
                        onSplashAdFinished,
                        4
                    )
                }, 6000)
            } ?: onSplashAdFinished?.invoke()
        }
    }
}
