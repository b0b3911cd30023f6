package com.jallenia.ad.delegate

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.jallenia.ad.listener.InterstitialFullAdListener
import com.jallenia.ad.net.AdInsertEntity
import com.jallenia.ad.util.AdReportUtil
import com.jallenia.ad.util.AdUtil
import com.jallenia.ad.util.LogUtil
import com.jallenia.ad.util.MMKVUtil
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 插屏（插全屏）广告代理类
 */
open class DelegateInterstitialNew {

    companion object {
        private val sQueue = ConcurrentLinkedQueue<AdInsertEntity>()
    }

    protected open val tag = "SQAd.inter-new"
    protected open val adPos = AdReportUtil.AD_POS_INSERT
    protected open val queue get() = sQueue
    protected open val adSlot: AdSlot get() = AdUtil.adSlotInterstitial

    /**
     * 请求一条广告放入广告池
     */
    suspend fun request(activity: FragmentActivity, isPreload: Boolean): AdInsertEntity? {
        queue.peek()?.let { return it }
        LogUtil.e("xcy-adRequest-$tag" + if (isPreload) "Preload" else "")
        val requestId = UUID.randomUUID().toString()
        val ad = suspendCoroutine<TTFullScreenVideoAd?> { cont ->
            TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot,
                object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(code: Int, message: String?) {
                        AdReportUtil.reportLoadData(requestId, -1, code.toString(), "-1", adPos, 0)
                        cont.resume(null)
                    }

                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                        ad.mediationManager.bestEcpm?.let {
                            AdReportUtil.reportLoadData(requestId, 1, "0", it.sdkName ?: "", adPos,
                                (it.ecpm?.toFloatOrNull() ?: 0f).toInt())
                        }
                        cont.resume(ad)
                    }

                    override fun onFullScreenVideoCached() {}

                    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {}
                })
        }
        ad?.let { queue.offer(AdInsertEntity(requestId, it)) }
        return queue.peek()
    }

    /**
     * 给广告绑定监听，展示时上报 cpm
     */
    private fun AdInsertEntity.bind(listener: InterstitialFullAdListener) {
        val ad = gmInterstitialFullAd
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                ad.mediationManager.showEcpm?.let {
                    val ecpm = (it.ecpm?.toFloatOrNull() ?: 0f).toInt()
                    AdReportUtil.reportAdData(it.sdkName, adPos, ecpm, (MMKVUtil.get("totalCpm", 0) as Int) + ecpm)
                    AdReportUtil.reportLoadData(requestId, 2, "0", it.sdkName, adPos, ecpm)
                }
                listener.onInterstitialFullShow()
            }

            override fun onAdVideoBarClick() = listener.onInterstitialFullClick()

            override fun onAdClose() = listener.onInterstitialFullClosed()

            override fun onVideoComplete() = listener.onVideoComplete()
        })
    }

    /**
     * 取池中或新请求的广告展示
     */
    protected fun show(activity: FragmentActivity, listener: InterstitialFullAdListener) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val entity = request(activity, false)
            if (entity == null) {
                listener.onInterstitialFullLoadFail(-1, "no ad")
                return@launch
            }
            queue.poll()
            entity.bind(listener)
            listener.onInterstitialFullAdLoad()
            entity.gmInterstitialFullAd.showFullScreenVideoAd(activity)
        }
    }

    fun showInterstitialAd(
        activity: FragmentActivity,
        load: () -> Unit = EmptyInterstitialLoadAction,
        exposure: () -> Unit = EmptyInterstitialExposureAction,
        dismiss: () -> Unit
    ) {
        LogUtil.i(tag, "showInterstitialAd")
        show(activity, ShowInterstitialAdListener(exposure, dismiss, load))
    }
}
