/*
 * Routes interstitial events to the caller's lambdas: a show calls onShow and a load calls
 * onLoaded. Load failure, show failure and a normal close all end in onClose, and only the show
 * failure adds a toast, so a caller's onClose must handle every way the ad can finish.
 */
package com.jallenia.ad.delegate

import com.jallenia.ad.listener.InterstitialFullAdListener
import com.jallenia.ad.util.LogUtil
import unnamed.ToastUtil

class ShowInterstitialAdListener internal constructor(
    private val onShow:()->Unit,
    private val onClose: () -> Unit,
    private val onLoaded: () -> Unit,
) : InterstitialFullAdListener {

    override fun onInterstitialFullShow() {
        LogUtil.i("SQAd.inter-new", "showInterstitialAd -> onInterstitialFullShow")
        onShow()
    }

    /**
     * The failure code and message are discarded and not logged.
     */
    override fun onInterstitialFullLoadFail(i: Int, msg: String) {
        onClose()
    }

    override fun onInterstitialFullAdLoad() {
        LogUtil.e(
            "SQAd.inter-new",
            "showInterstitialAd -> onInterstitialFullAdLoad"
        )
        onLoaded()
    }

    override fun onInterstitialFullClosed() {
        LogUtil.i("SQAd.inter-new", "showInterstitialAd -> onInterstitialFullClosed")
        LogUtil.e("xcy-adEvent-insert-close")
        onClose()
    }

    override fun onInterstitialFullShowFail(adError: Any) {
        LogUtil.e("SQAd.inter-new", "showInterstitialAd -> onInterstitialShowFail: $adError")

        // Shows a fixed toast message to the user before the close callback runs.
        ToastUtil.show("\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5~")

        onClose()
    }

}
