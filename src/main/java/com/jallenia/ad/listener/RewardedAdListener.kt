/*
 * Joins the common request callbacks with the SDK's reward video load listener and interaction
 * listener, giving each method an empty default so implementers override only what they need.
 * onRewardVideoAdLoad without an argument and onManuVerify are extra methods, not SDK overrides.
 */
package com.jallenia.ad.listener

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

interface RewardedAdListener : ICommonAdListener, TTAdNative.RewardVideoAdListener,
    TTRewardVideoAd.RewardAdInteractionListener {

    /**
     * The message may be null, and by default load errors are ignored.
     */
    override fun onError(code: Int, message: String?) {}
    /**
     * 激励视频广告加载完成回调
     */
    fun onRewardVideoAdLoad() {}

    /**
     * 广告显示回调
     */
    override fun onAdShow() {}
    /**
     * 视频播放完成回调
     */
    override fun onVideoComplete() {}

    /**
     * 广告关闭回调
     */
    override fun onAdClose() {}
    override fun onVideoError() {}
    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {}
    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {}
    override fun onRewardVideoCached() {}
    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {}
    override fun onAdVideoBarClick() {}
    override fun onSkippedVideo() {}
    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {}

    fun onManuVerify(){}
}
