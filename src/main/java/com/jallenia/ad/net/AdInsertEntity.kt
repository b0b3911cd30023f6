/*
 * Pairs a request ID with a loaded full-screen video ad object.
 */
package com.jallenia.ad.net

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

data class AdInsertEntity(
    val requestId: String,
    val gmInterstitialFullAd: TTFullScreenVideoAd
)
