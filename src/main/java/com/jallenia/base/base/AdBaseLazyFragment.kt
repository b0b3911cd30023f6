/*
 * Gives lazily loading fragments the ad entry points of AdBridgeInterface, each forwarded
 * unchanged to a private AdBridgeDelegate owned by this fragment. Unlike AdBaseFragment, no
 * lifecycle callback here binds the delegate. It is bound only when something calls
 * bindAdBridgeDelegate with the host AdBaseActivity.
 */
package com.jallenia.base.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.listener.SQFeedAdListener

abstract class AdBaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> :
    BaseLazyFragment<VM, DB>(), AdBridgeInterface {

    /**
     * 广告加载代理
     */
    private val adBaseDelegate: AdBridgeDelegate = AdBridgeDelegate()

    override fun adStartFeed(
        adContainer: ViewGroup?,
        adFeedListener: SQFeedAdListener?,
        from: String,
        needClickCount: Boolean,
        needVipCheck: Boolean
    ) {
        // from, needClickCount and needVipCheck are passed through as given; the delegate decides
        // what they mean.
        adBaseDelegate.adStartFeed(adContainer, adFeedListener, from, needClickCount, needVipCheck)
    }

    override fun adStartInterstitial(
        onShow: () -> Unit,
        onClose: () -> Unit,
        onLoaded: () -> Unit
    ) {
        adBaseDelegate.adStartInterstitial(onShow, onClose, onLoaded)
    }

    override fun startRewardVideoAD(
        onReward: () -> Unit,
        inValid: () -> Unit,
        always: () -> Unit,
        needClickCount: Boolean,
        needVipCheck: Boolean
    ) {
        adBaseDelegate.startRewardVideoAD(
            onReward,
            inValid,
            always,
            needClickCount,
            needVipCheck
        )
    }

    override fun startColdLaunchSplash(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit,
        closeCallBack: (() -> Unit)?
    ) {
        adBaseDelegate.startColdLaunchSplash(activity, adContainer, onShow, closeCallBack)
    }

    override fun startHotLaunchSplash(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit,
        closeCallBack: (() -> Unit)?
    ) {
        adBaseDelegate.startHotLaunchSplash(activity, adContainer, onShow, closeCallBack)
    }

    override fun prepareVideo(activity: FragmentActivity) {
        adBaseDelegate.prepareVideo(activity)
    }

    /**
     * The only place this fragment's delegate gets bound, so it has to be called with the host
     * activity before the ad methods above are used.
     */
    override fun bindAdBridgeDelegate(activity: AdBaseActivity<*, *>) {
        adBaseDelegate.bindAdBridgeDelegate(activity)
    }


}
