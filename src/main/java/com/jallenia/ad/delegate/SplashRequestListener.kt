/*
 * Bridges the CSJ splash callbacks to a suspended caller. Each of the three terminal callbacks
 * resumes the continuation once: with the ad after a successful render, or with null otherwise.
 * The optional SplashAdListener is told about success or failure before the resume, and load data
 * goes to AdReportUtil with status 1 for a rendered ad and -1 for a load error.
 */
package com.jallenia.ad.delegate

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.listener.SplashAdListener
import com.jallenia.ad.util.AdReportUtil
import com.jallenia.ad.util.LogUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SplashRequestListener (
    private val listener: SplashAdListener?, private val continuation: Continuation<CSJSplashAd?>,
    private val adPos: String
) : TTAdNative.CSJSplashAdListener {
    override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
        LogUtil.i("SQAd.splash", "onSplashAdLoadSuccess")
        listener?.onSplashLoadSuccess(csjSplashAd)
        // The bestEcpm report is sent only on this branch, and always before the caller is resumed
        // with the ad.
        if (!SQAdManager.isShowBlackAd()) {
            csjSplashAd.mediationManager.bestEcpm?.let {
                AdReportUtil.reportLoadData(DelegateSplash.requestId, 1,
                    "0", it.sdkName ?: "", adPos, (it.ecpm?.toFloatOrNull() ?: 0f).toInt())
            }
            continuation.resume(csjSplashAd)
        } else {
            // Black ads are shown instead: report a failure and resume without an ad
            listener?.onSplashLoadFail(null)
            continuation.resume(null)
        }
    }

    /**
     * A render failure reaches the listener as onSplashLoadFail and sends no load report.
     */
    override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
        LogUtil.e("SQAd.splash", "onSplashRenderFail: " + csjAdError)
        listener?.onSplashLoadFail(csjAdError)
        continuation.resume(null)
    }

    override fun onSplashLoadFail(csjAdError: CSJAdError) {
        LogUtil.e("SQAd.splash", "onSplashAdLoadFail: " + csjAdError)
        listener?.onSplashLoadFail(csjAdError)
        // The error code is sent as text, with "-1" in place of the network name and an ecpm of 0.
        AdReportUtil.reportLoadData(DelegateSplash.requestId, -1, csjAdError.code.toString(), "-1", adPos, 0)
        continuation.resume(null)
    }

    /**
     * Load success on its own is ignored, and the continuation waits for a render success or
     * failure.
     */
    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
    }
}
