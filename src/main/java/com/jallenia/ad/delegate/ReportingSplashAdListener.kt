/*
 * Uses Kotlin class delegation, so every SplashAdListener method goes straight to listener except
 * onSplashAdShow, which reports first.
 */
package com.jallenia.ad.delegate

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.jallenia.ad.listener.SplashAdListener
import com.jallenia.ad.util.AdReportUtil
import com.jallenia.ad.util.MMKVUtil

/**
 * Reports the shown ad's eCPM before forwarding every callback to the wrapped listener.
 */
class ReportingSplashAdListener(
    private val listener: SplashAdListener, private val splashAd: CSJSplashAd, private val pos: String
) : SplashAdListener by listener {

    override fun onSplashAdShow(ad: CSJSplashAd?) {
        splashAd.mediationManager.showEcpm?.let {
            // An ecpm string such as "12.7" becomes 12.7f and is then truncated to 12, and a null
            // or non-numeric value gives 0.
            val ecpm = (it.ecpm?.toFloatOrNull() ?: 0f).toInt()
            // The stored total is read with a default of 0 and this ecpm is added; this method
            // never writes the sum back.
            val totalCpm = (MMKVUtil.get("totalCpm", 0) as Int) + ecpm
            AdReportUtil.reportAdData(it.sdkName, pos, ecpm, totalCpm)
            AdReportUtil.reportLoadData(DelegateSplash.requestId, 2,
                "0", it.sdkName, pos, ecpm)
        }
        // Forwarding happens even when showEcpm is null, in which case nothing is reported.
        listener.onSplashAdShow(ad)
    }
}
