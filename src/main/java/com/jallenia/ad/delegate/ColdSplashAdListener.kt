/*
 * Drives a chain of cold-launch splash attempts: each close, load failure or render failure can
 * call DelegateSplash.showSplashAd again with the same container and callbacks. The caller shares
 * isSkip, and a close sets it to true, which stops later closes and render failures from starting
 * another attempt. splash.loadedSplashCount, compared against the configured coldSplashAdMax,
 * decides whether the container is cleared before the next attempt. The static
 * DelegateSplash.waitingShow flag is cleared once an ad shows or fails to render.
 */
package com.jallenia.ad.delegate

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.listener.SplashAdListener
import com.jallenia.ad.util.LogUtil
import com.jallenia.ad.util.MMKVUtil
import java.util.concurrent.atomic.AtomicReference

class ColdSplashAdListener(
    private val splash: DelegateSplash,
    private val activity: FragmentActivity,
    private val adContainer: ViewGroup,
    private val onShow: () -> Unit,
    private val onSplashAdFinished: (() -> Unit)?,
    private val isSkip: AtomicReference<Boolean?>,
    private val from: Int
) : SplashAdListener {
    /**
     * Only the first close on this listener can trigger another show, because isSkip is set to
     * true afterwards no matter which branch ran.
     */
    override fun onSplashAdClose(ad: CSJSplashAd?, i: Int) {
        LogUtil.d("SQAd.splash", "showSplashAd dismiss")
        LogUtil.e("xcy-adEvent-splash-skipAdDismiss")
        if (isSkip.get() != true) {
            // Views are cleared only below the cap: for example, a count of 2 with coldSplashAdMax
            // 2 leaves the container as it is.
            if (splash.loadedSplashCount < SQAdManager.getAdConfig().splash.coldSplashAdMax) {
                adContainer.removeAllViews()
            }
            // 4 is the from value for this path, while load failures pass 5 and render failures
            // pass this listener's own from.
            splash.showSplashAd(activity, adContainer, onShow, onSplashAdFinished, 4)
        }
        isSkip.set(true)
    }

    override fun onSplashAdShow(ad: CSJSplashAd?) {
        DelegateSplash.waitingShow = false
        LogUtil.e("xcy-adEvent-splash-onShow")
        onShow()
    }

    override fun onSplashAdClick(ad: CSJSplashAd?) {
    }

    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
    }

    override fun onSplashLoadFail(e: CSJAdError?) {
        LogUtil.e("xcy-adEvent-splash-skipAdLoadFail:" + e?.code)
        LogUtil.e("SQAd.splash", "showSplashAd load splash ad error: " + e?.msg)
        // Any other code, including a null error, always waits 500 ms. A delay of 0 still posts
        // the retry, so it runs after this callback returns.
        var delayMills = 0L
        if (e?.code == 20005 || e?.code == 40042 || e?.code == 840042 || e?.code == 40040) {
            // Only the first of these errors is retried with a delay; later ones count as a loaded splash
            if (MMKVUtil.get("firstSplashError", "") == "1") {
                // Counting this failure moves the flow toward coldSplashAdMax, which the close and
                // render-fail paths check.
                splash.loadedSplashCount = splash.loadedSplashCount + 1
            } else {
                MMKVUtil.save("firstSplashError", "1")
                delayMills = 500L
            }
        } else {
            delayMills = 500L
        }
        LogUtil.e("SQAd.splash", "showSplashAd delay " + delayMills + " try re-show after load failed")
        // The retry runs through the delegate's handler, not inside the SDK callback.
        splash.mHandler.postDelayed({
            splash.showSplashAd(activity, adContainer, onShow, onSplashAdFinished, 5)
        }, delayMills)
    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, e: CSJAdError?) {
        DelegateSplash.waitingShow = false
        LogUtil.e("SQAd.splash", "showSplashAd show splash ad error: " + e)
        LogUtil.e("xcy-adEvent-splash-skipAdShowFail")
        // Unlike onSplashAdClose, this path never sets isSkip, so each render failure can start
        // another attempt until a close happens.
        if (isSkip.get() != true) {
            if (splash.loadedSplashCount < SQAdManager.getAdConfig().splash.coldSplashAdMax) {
                adContainer.removeAllViews()
            }
            splash.showSplashAd(activity, adContainer, onShow, onSplashAdFinished, from)
        }
    }
}
