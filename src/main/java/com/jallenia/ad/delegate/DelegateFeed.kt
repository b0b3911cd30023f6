package com.jallenia.ad.delegate

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.ad.util.AdReportUtil
import com.jallenia.ad.util.LogUtil
import com.jallenia.ad.util.MMKVUtil
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * 信息流广告代理类
 */
class DelegateFeed(activity: FragmentActivity?) {

    companion object {
        private const val TAG = "SQAd.feed"
    }

    /**
     * 请求一条信息流广告（容器未布局时等布局后按其宽度请求）
     */
    private suspend fun requestRes(
        activity: FragmentActivity,
        adContainer: ViewGroup?,
        listener: FeedAdListener
    ): Pair<String, TTFeedAd?> {
        LogUtil.e("xcy-adRequest-feed")
        val requestId = UUID.randomUUID().toString()
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity)
        return requestId to suspendCoroutine { cont ->
            val loadFeedAd = LoadFeedAdAction(
                adContainer, activity, adNativeLoader, listener, cont, requestId
            )
            if (adContainer != null && adContainer.width == 0) adContainer.post(loadFeedAd) else loadFeedAd()
        }
    }

    /**
     * 请求并渲染信息流广告
     * @param showAfterRender 渲染成功后放入容器，否则只回调 onSingleLoaded
     */
    fun renderFeedAd(
        activity: FragmentActivity,
        adContainer: ViewGroup?,
        adListener: FeedAdListener?,
        showAfterRender: Boolean
    ) {
        val listener = adListener ?: object : FeedAdListener {}
        activity.lifecycleScope.launch {
            val (requestId, ad) = requestRes(activity, adContainer, listener)
            if (ad == null) return@launch
            if (!showAfterRender) {
                listener.onSingleLoaded(ad)
                return@launch
            }
            ad.setExpressRenderListener(object : MediationExpressRenderListener {
                override fun onRenderSuccess(view: View, width: Float, height: Float, isExpress: Boolean) {
                    LogUtil.i(TAG, "onRenderSuccess")
                    adContainer?.removeAllViews()
                    adContainer?.addView(ad.adView)
                    adContainer?.visibility = View.VISIBLE
                    listener.onRenderSuccess(ad.adView)
                }

                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    LogUtil.e(TAG, "onRenderFail: $code $msg")
                    listener.onRenderFail(view)
                }

                override fun onAdClick() = listener.onAdClick()

                override fun onAdShow() {
                    ad.mediationManager.showEcpm?.let {
                        val ecpm = (it.ecpm?.toFloatOrNull() ?: 0f).toInt()
                        val pos = AdReportUtil.AD_POS_FEED
                        AdReportUtil.reportAdData(it.sdkName, pos, ecpm, (MMKVUtil.get("totalCpm", 0) as Int) + ecpm)
                        AdReportUtil.reportLoadData(requestId, 2, "0", it.sdkName, pos, ecpm)
                    }
                    listener.onAdShow()
                }
            })
            ad.render()
        }
    }
}

/**
 * 信息流广告加载结果：上报后恢复请求协程
 */
internal class FeedRequestListener(
    private val listener: FeedAdListener,
    private val continuation: Continuation<TTFeedAd?>,
    private val requestId: String
) : TTAdNative.FeedAdListener {
    override fun onError(code: Int, message: String?) {
        LogUtil.e("SQAd.feed", "onError: $code $message")
        AdReportUtil.reportLoadData(requestId, -1, code.toString(), "-1", AdReportUtil.AD_POS_FEED, 0)
        listener.onAdLoadedFail()
        continuation.resume(null)
    }

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
        val ad = ads?.firstOrNull()
        ad?.mediationManager?.bestEcpm?.let {
            AdReportUtil.reportLoadData(requestId, 1, "0", it.sdkName ?: "", AdReportUtil.AD_POS_FEED,
                (it.ecpm?.toFloatOrNull() ?: 0f).toInt())
        }
        if (ad == null) listener.onAdLoadedFail()
        continuation.resume(ad)
    }
}
