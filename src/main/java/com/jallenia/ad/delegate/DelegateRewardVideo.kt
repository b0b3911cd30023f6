/*
 * Keeps a pool of loaded reward video ads for the whole process and shows one when asked. A show
 * calls load, which takes the head of the pool or asks the ad SDK for a new ad. load then removes
 * that ad from the pool, binds a listener that reports eCPM when the ad is shown, and starts a
 * background preload if the pool is below poolMax. request limits concurrent SDK loads to reqMax
 * with an atomic counter and turns the SDK callback into a suspend result. The pool and the
 * counter live in the companion, so every instance shares them.
 */
package com.jallenia.ad.delegate

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.listener.RewardedAdListener
import com.jallenia.ad.net.AdVideoEntity
import com.jallenia.ad.util.AdReportUtil
import com.jallenia.ad.util.AdUtil
import com.jallenia.ad.util.LogUtil
import com.jallenia.ad.util.MMKVUtil
import unnamed.ToastUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

class DelegateRewardVideo {

    companion object {
        private const val TAG = "SQAd.reward"

        /**
         * Set from the uptime clock each time a show starts; its first value comes from
         * SQAdManager.appAttachTime.
         */
        private var lastVideoRequestTime = SQAdManager.appAttachTime
        /**
         * Counts SDK loads in flight: it is raised before the SDK call and lowered after the
         * callback resumes, on both success and error.
         */
        private val sReqCnt = AtomicInteger(0)
        /**
         * Loaded ads waiting to be shown; request adds at the tail and tryPopAndPreloadNext
         * removes from the head.
         */
        private val sQueue = ConcurrentLinkedQueue<AdVideoEntity>()
    }

    /**
     * These values are read from the config on every access, so config changes apply without
     * recreating this object.
     */
    val poolMax get() = SQAdManager.getAdConfig().reward.poolMax
    val reqMax get() = SQAdManager.getAdConfig().reward.reqMax
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 可上报 cpm 的监听包装
     */
    private fun AdVideoEntity.reportableBind(listener: RewardedAdListener) {
        val ad = gmRewardAd
        // Delegation passes every callback straight to listener except onAdShow, which reports
        // first and then forwards.
        ad.setRewardAdInteractionListener(object : RewardedAdListener by listener {
            override fun onAdShow() {
                val showEcpm = ad.getMediationManager().showEcpm
                if (showEcpm != null) {
                    LogUtil.e("xcy-currentVideoCpm:" + showEcpm)
                    val ecpm: String = showEcpm.ecpm
                    // The eCPM arrives as a string, so "12.7" becomes 12 and a non-numeric value
                    // becomes 0.
                    val ecpmChange = ecpm.toFloatOrNull()?.toInt() ?: 0
                    val totalCpm = MMKVUtil.get("totalCpm", 0) as Int
                    // Adds this show to the stored total, so 100 stored and 12 here reports 112;
                    // the stored value is not written back here.
                    val sum = totalCpm + ecpmChange
                    AdReportUtil.reportAdData(showEcpm.sdkName.toString(), AdReportUtil.AD_POS_VIDEO, ecpmChange, sum)
                    AdReportUtil.reportLoadData(requestId, 2, "0", showEcpm.sdkName.toString(),AdReportUtil.AD_POS_VIDEO,ecpmChange)
                }
                listener.onAdShow()
            }
        })
    }

    /**
     * 取一条可用的激励（优先缓存），必要时再请求
     */
    suspend fun load(
        activity: FragmentActivity,
        listener: RewardedAdListener? = null
    ): AdVideoEntity? = withContext(Dispatchers.IO) {
        LogUtil.e("xcy-poolCount-video:" + sQueue.size)
        // peek leaves the entity in the pool; tryPopAndPreloadNext removes it.
        val cached = sQueue.peek()
        if (cached == null) {
            // After adding the new ad, request returns the head of the pool, so req is the entity
            // that tryPopAndPreloadNext then polls.
            val req = request(activity, false, listener = listener)
            // 请求后立即尝试消费一条，并补位
            req?.let { tryPopAndPreloadNext(activity, it, listener) }
            req
        } else {
            LogUtil.e("xcy-adRequest-video")
            tryPopAndPreloadNext(activity, cached, listener)
            listener?.onAdPeekFromPool()
            cached
        }
    }

    private suspend fun tryPopAndPreloadNext(
        activity: FragmentActivity,
        entity: AdVideoEntity,
        listener: RewardedAdListener?
    ) {
        // Removes the head, which load passes in as entity, so the same ad is not handed out
        // twice.
        sQueue.poll()
        listener?.let { entity.reportableBind(it) }
        // With poolMax 2 and one ad left, a preload starts in the activity's lifecycle scope and
        // is cancelled if the activity is destroyed; it has no listener, so it sends no limit or
        // error callbacks.
        if (sQueue.size < poolMax) {
            // 补位
            activity.lifecycleScope.launch(Dispatchers.IO) {
                request(activity, isPreload = true)
            }
        }
    }

    /**
     * 请求一条激励
     */
    suspend fun request(
        activity: FragmentActivity,
        isPreload: Boolean,
        listener: RewardedAdListener? = null
    ): AdVideoEntity? {
        // With reqMax 3 and three loads in flight, a fourth call returns null and calls
        // onRequestExceedLimit(3).
        if (sReqCnt.get() >= reqMax) {
            listener?.onRequestExceedLimit(reqMax)
            return null
        }

        if (isPreload) {
            LogUtil.e("xcy-adRequest-videoPreload")
        } else {
            LogUtil.e("xcy-adRequest-video")
        }

        // A pooled ad is returned without a new SDK load and without changing the counter.
        if (sQueue.size > 0) return sQueue.peek()

        val reqCnt = sReqCnt.incrementAndGet()
        listener?.onBeforeAdRequest(reqCnt)

        // This id links the load report below to the show report made later in reportableBind.
        val requestId = UUID.randomUUID().toString() // 生成requestId

        // Suspends until the SDK calls either onError or onRewardVideoAdLoad; each of these
        // resumes the coroutine once.
        val ad = suspendCoroutine<TTRewardVideoAd?> { cont ->
            TTAdSdk.getAdManager()
                .createAdNative(activity)
                .loadRewardVideoAd(
                    AdUtil.adSlotRewardVideo,
                    object : TTAdNative.RewardVideoAdListener {
                        override fun onError(code: Int, msg: String) {
                            listener?.onError(code, msg)
                            // 激励视频广告加载失败上报
                            AdReportUtil.reportLoadData(requestId, -1, code.toString(), "-1",AdReportUtil.AD_POS_VIDEO,0)
                            // Resuming with null means no entity is added, but the counter is
                            // still lowered below.
                            cont.resume(null)
                        }

                        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                            LogUtil.d(TAG, "onRewardVideoCached")
                        }

                        override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                            LogUtil.i(TAG, "onRewardVideoAdLoad")
                            listener?.onRewardVideoAdLoad()
                            // 激励视频广告加载成功上报
                            val bestEcpm = ttRewardVideoAd.mediationManager.bestEcpm
                            if (bestEcpm != null) {
                                val ecpmValue = bestEcpm.ecpm?.toFloatOrNull()?.toInt() ?: 0
                                AdReportUtil.reportLoadData(
                                    requestId = requestId,
                                    eventType = 1,
                                    errorCode = "0",
                                    adNetworkPlatformId = (bestEcpm.sdkName ?: ""),
                                    adPosition = AdReportUtil.AD_POS_VIDEO,
                                    cpm = ecpmValue
                                )
                            }
                            cont.resume(ttRewardVideoAd)
                        }

                        override fun onRewardVideoCached() {
                            // no-op
                        }
                    }
                )
        }
        LogUtil.i(TAG, "request response null?${ad == null}")
        ad?.let {
            val entity = AdVideoEntity(requestId, it)
            sQueue.offer(entity)
        }
        sReqCnt.decrementAndGet()
        // After a failed load this can still be non-null if another load filled the pool in the
        // meantime.
        return sQueue.peek()
    }

    fun showRewardAd(
        activity: FragmentActivity,
        onShow: () -> Unit = { },
        inValid: () -> Unit = { },
        onReward: () -> Unit = {}
    ) {
        LogUtil.i(TAG, "showRewardAd")
        // Only onVideoComplete sets this, so closing the ad before the video completes counts as
        // invalid.
        var isVerified = false
        val listener = object : RewardedAdListener {
            override fun onAdShow() {
                onShow()
            }

            override fun onVideoComplete() {
                isVerified = true
            }

            override fun onAdClose() {
                if (isVerified) onReward() else inValid()
            }

            // The private showRewardAd also raises this when no ad was loaded or the loaded ad is
            // not ready.
            override fun onManuVerify() {
                inValid()
            }
        }
        showRewardAd(activity, listener)
    }

    /**
     * 展示激励广告
     */
    private fun showRewardAd(
        activity: FragmentActivity,
        listener: RewardedAdListener
    ) {
        lastVideoRequestTime = SystemClock.uptimeMillis()
        LogUtil.i(TAG, "showRewardAd loading")
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // load moves itself to IO and returns its result on Main; the delegate object hands
            // load its own listener, which forwards every callback.
            val ad = load(activity, object : RewardedAdListener by listener {})

            LogUtil.i(TAG, "showRewardAd ad==null? " + (ad == null))
            if (ad != null) {
                // Waits 200 ms on the main looper before checking readiness; runOnUiThread then
                // runs at once, because the code is already on the main thread.
                mHandler.postDelayed({
                    activity.runOnUiThread {
                        LogUtil.i(
                            TAG,
                            "showRewardAd showing? " + ad.gmRewardAd.mediationManager.isReady
                        )
                        // A pooled ad may no longer be ready when it is shown; in that case a
                        // toast is shown and the result is reported as invalid.
                        if (ad.gmRewardAd.mediationManager.isReady) {
                            ad.gmRewardAd.showRewardVideoAd(activity)
                        } else {
                            ToastUtil.show("广告加载失败，请重试~")
                            listener.onManuVerify()
                        }
                    }
                }, 200)

            } else {
                ToastUtil.show("广告加载失败，请重试~")
                listener.onManuVerify()
            }
        }
    }
}
