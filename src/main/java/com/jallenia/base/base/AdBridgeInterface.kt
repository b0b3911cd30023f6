package com.jallenia.base.base

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.listener.SQFeedAdListener

/**
 * 页面可调用的广告
 */
interface AdBridgeInterface {

    /**
     * 信息流广告
     * @param needClickCount 渲染后直接展示在容器中，否则只回调 onSingleLoaded
     * @param needVipCheck 会员不展示
     */
    fun adStartFeed(
        adContainer: ViewGroup?,
        adFeedListener: SQFeedAdListener? = null,
        from: String = "",
        needClickCount: Boolean = true,
        needVipCheck: Boolean = true
    )

    fun adStartInterstitial(
        onShow: () -> Unit = {},
        onClose: () -> Unit = {},
        onLoaded: () -> Unit = {}
    )

    fun startRewardVideoAD(
        onReward: () -> Unit,
        inValid: () -> Unit = {},
        always: () -> Unit = {},
        needClickCount: Boolean = true,
        needVipCheck: Boolean = true
    )

    fun startColdLaunchSplash(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit = {},
        closeCallBack: (() -> Unit)?
    )

    fun startHotLaunchSplash(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit = {},
        closeCallBack: (() -> Unit)?
    )

    fun prepareVideo(activity: FragmentActivity)

    fun bindAdBridgeDelegate(activity: AdBaseActivity<*, *>)
}
