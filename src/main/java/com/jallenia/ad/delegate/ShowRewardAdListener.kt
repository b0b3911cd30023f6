/*
 * Turns rewarded-ad callbacks into one of two outcomes, onReward or inValid, each posted to the
 * activity's UI thread. A valid onRewardArrived sets the shared isVerify flag, and onAdClose reads
 * it, so a reward counts only if it arrives before close. onManuVerify and onVideoError go
 * straight to inValid, and onAdShow calls onShow.
 */
package com.jallenia.ad.delegate

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.jallenia.ad.listener.RewardedAdListener
import com.jallenia.ad.util.LogUtil
import kotlin.jvm.internal.Ref
import unnamed.ToastUtil

class ShowRewardAdListener(
    private val activity: FragmentActivity,
    private val inValid: () -> Unit,
    private val isVerify: Ref.BooleanRef,
    private val onReward: () -> Unit,
    private val onShow: () -> Unit
) : RewardedAdListener {
    override fun onAdShow() {
        LogUtil.e("xcy-adEvent-video-onShow")
        onShow()
    }

    override fun onAdClose() {
        LogUtil.e("xcy-adEvent-video-close")
        LogUtil.i("SQAd.reward", "showRewardAd -> onRewardedAdClosed isVerify=${isVerify.element}")
        // For example, a valid reward followed by close gives onReward, while a close with no
        // valid reward gives inValid.
        if (isVerify.element) {
            activity.runOnUiThread {
                onReward()
            }
        } else {
            activity.runOnUiThread {
                inValid()
            }
        }
    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, bundle: Bundle?) {
        LogUtil.e("xcy-adEvent-video-reward")
        // A false isRewardValid leaves the flag as it was, so an earlier true still counts.
        if (isRewardValid) {
            isVerify.element = true
        }
    }

    override fun onManuVerify() {
        LogUtil.e("xcy-adEvent-video-manuReward")
        LogUtil.i("SQAd.reward", "showRewardAd -> onManuVerify")
        activity.runOnUiThread {
            inValid()
        }
    }

    override fun onVideoError() {
        LogUtil.e("xcy-adEvent-video-invalid")
        LogUtil.e("SQAd.reward", "showRewardAd -> onRewardedAdShowFail")
        ToastUtil.show("广告加载失败，请重试~")
        activity.runOnUiThread {
            inValid()
        }
    }

    /**
     * This and the remaining callbacks are accepted and do nothing.
     */
    override fun onAdVideoBarClick() {
    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
    }

    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
    }

    override fun onSkippedVideo() {
    }

}
