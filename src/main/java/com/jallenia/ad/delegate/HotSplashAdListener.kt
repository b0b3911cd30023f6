/*
 * On every close, load failure or render failure, it clears ReSplashHelper.isReSplash and calls
 * onSplashAdFinished if one was given; a show calls onShow instead. The isShowSucceed value shared
 * with the caller becomes true on show, load failure and render failure, so true marks that the
 * attempt has ended rather than that an ad appeared.
 */
package com.jallenia.ad.delegate

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.jallenia.ad.listener.SplashAdListener
import com.jallenia.ad.util.LogUtil
import com.jallenia.ad.util.ReSplashHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * 重新开屏广告的监听：展示、关闭或失败时更新 isShowSucceed，并回调 onShow / onSplashAdFinished。
 */
class HotSplashAdListener(
    private val isShowSucceed: AtomicReference<Boolean?>,
    private val onSplashAdFinished: (() -> Unit)?,
    private val onShow: () -> Unit
) : SplashAdListener {

    /**
     * Close leaves isShowSucceed alone and relies on the value set earlier by onSplashAdShow.
     */
    override fun onSplashAdClose(ad: CSJSplashAd?, i: Int) {
        LogUtil.d("SQAd.splash", "showSplashAd2 skip")
        LogUtil.e("xcy-adEvent-reSplash-skip")
        ReSplashHelper.isReSplash = false
        onSplashAdFinished?.invoke()
    }

    override fun onSplashAdClick(ad: CSJSplashAd?) {
    }

    override fun onSplashAdShow(ad: CSJSplashAd?) {
        DelegateSplash.waitingShow = false
        LogUtil.e("xcy-adEvent-reSplash-onShow")
        onShow()
        // The flag is set after onShow returns, so onShow still sees the earlier value.
        isShowSucceed.set(true)
    }

    override fun onSplashLoadFail(e: CSJAdError?) {
        LogUtil.e("SQAd.splash", "showSplashAd2 load failed $e")
        LogUtil.e("xcy-adEvent-reSplash-skipAdLoadFail")
        ReSplashHelper.isReSplash = false
        isShowSucceed.set(true)
        onSplashAdFinished?.invoke()
    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, e: CSJAdError?) {
        DelegateSplash.waitingShow = false
        LogUtil.e("SQAd.splash", "showSplashAd2 show failed $e")
        LogUtil.e("xcy-adEvent-reSplash-skipAdShowFail")
        ReSplashHelper.isReSplash = false
        isShowSucceed.set(true)
        onSplashAdFinished?.invoke()
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
    }

    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
    }
}
