/*
 * Maps InterstitialFullAdListener events onto three caller lambdas. A show calls onShow and an ad
 * load calls onLoaded, while load failure, show failure and a normal close all call onClose, so
 * callers cannot tell these endings apart. A show failure also displays a retry toast to the user
 * before onClose.
 */
package com.jallenia.ad.delegate

import com.jallenia.ad.listener.InterstitialFullAdListener
import com.jallenia.ad.util.LogUtil
import unnamed.ToastUtil

private const val TAG = "SQAd.full"

class ShowFullAdListener internal constructor(
    private val onShow : () -> Unit,
    private val onClose : () -> Unit,
    private val onLoaded : () -> Unit
) : InterstitialFullAdListener {


    /**
     * Load failures are not logged, and errorCode and errorMsg are dropped.
     */
    override fun onInterstitialFullLoadFail(errorCode: Int, errorMsg: String) {
        onClose.invoke()
    }

    override fun onInterstitialFullShowFail(adError: Any) {
        LogUtil.e(TAG, "showInterstitialAd -> onInterstitialShowFail: $adError")
        ToastUtil.show("广告加载失败，请重试~")
        onClose.invoke()
    }

    override fun onInterstitialFullShow() {
        LogUtil.i(TAG, "showInterstitialAd -> onInterstitialFullShow")
        onShow.invoke()

    }

    override fun onInterstitialFullClosed() {
        LogUtil.i(TAG, "showInterstitialAd -> onInterstitialFullClosed")
        LogUtil.e("xcy-adEvent-full-close")
        onClose.invoke()
    }

    override fun onInterstitialFullAdLoad() {
        LogUtil.e(TAG, "showInterstitialAd -> onInterstitialFullAdLoad")
        onLoaded.invoke()
    }

}
