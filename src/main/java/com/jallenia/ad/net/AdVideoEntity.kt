/*
 * Pairs a request ID with a loaded rewarded video ad object.
 */
package com.jallenia.ad.net

import com.bytedance.sdk.openadsdk.TTRewardVideoAd

data class AdVideoEntity(
    val requestId: String,
    val gmRewardAd: TTRewardVideoAd
)
