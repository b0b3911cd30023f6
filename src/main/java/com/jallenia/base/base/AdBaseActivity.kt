/*
 * Gives screens a base activity whose ad calls all go through one private AdBridgeDelegate bound
 * to that activity. onCreate shows an entry interstitial when enterLoadInterstitialAd returns
 * true. finish and onBackPressed store outLoadInterstitialAd in the shared ADBusConfig flag, so
 * the next AdBaseActivity to resume shows the exit interstitial. Subclasses change this only by
 * overriding the two Boolean hooks and fromBack.
 */
package com.jallenia.base.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.SQAdManager
import com.jallenia.base.config.ADBusConfig
import com.jallenia.base.listener.SQFeedAdListener

abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> :
    BaseActivity<VM, DB>(), AdBridgeInterface {
    /**
     * 广告加载代理
     */
    private val adBridgeDelegate: AdBridgeDelegate = AdBridgeDelegate()

    /**
     * Hook run from onResume whenever SQAdManager.isFromBack is true; it is checked on every
     * resume, not just once.
     */
    open fun fromBack() {
    }

    /**
     * 使用Config.isBackShowInterstitialAD控制回来之后控制插屏广告加载
     */
    override fun finish() {
        // Only records the choice in shared config, since this activity is leaving. For example, a
        // subclass returning true here makes the activity underneath show an interstitial in its
        // onResume.
        ADBusConfig.isBackShowInterstitialAD = outLoadInterstitialAd()
        super.finish()
    }

    override fun onBackPressed() {
        ADBusConfig.isBackShowInterstitialAD = outLoadInterstitialAd()
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Bound before super.onCreate, so the delegate already points at this activity during base
        // setup and for the entry interstitial below.
        bindAdBridgeDelegate(this)
        super.onCreate(savedInstanceState)
        //进入Activity，是否需要加载插屏广告
        if (enterLoadInterstitialAd()) {
            // All three callbacks are empty, so the outcome of this interstitial is ignored.
            adStartInterstitial({ }, { }, { })
        }
    }


    /**
     * 唤起加载插屏广告
     */
    open fun enterLoadInterstitialAd(): Boolean {
        return false
    }

    /**
     * 退出加载插屏广告
     */
    open fun outLoadInterstitialAd(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        //检测广告回到前台时，是否需要加载插屏广告
        if (ADBusConfig.isBackShowInterstitialAD) {
            // Cleared before the request, so one exit triggers at most one interstitial even if
            // this activity resumes again later.
            ADBusConfig.isBackShowInterstitialAD = false
            adStartInterstitial({ }, { }, { })
        }
        if (SQAdManager.isFromBack){
            fromBack()
        }

    }

    /**
     * Each ad method below only forwards its arguments unchanged to the delegate.
     */
    override fun adStartFeed(
        adContainer: ViewGroup?,
        adFeedListener: SQFeedAdListener?,
        from: String,
        needClickCount: Boolean,
        needVipCheck: Boolean
    ) {
        adBridgeDelegate.adStartFeed(
            adContainer,
            adFeedListener,
            from,
            needClickCount,
            needVipCheck
        )
    }


    override fun adStartInterstitial(
        onShow: () -> Unit,
        onClose: () -> Unit,
        onLoaded: () -> Unit
    ) {
        adBridgeDelegate.adStartInterstitial(onShow, onClose, onLoaded)
    }

    override fun startRewardVideoAD(
        onReward: () -> Unit,
        inValid: () -> Unit,
        always: () -> Unit,
        needClickCount: Boolean,
        needVipCheck: Boolean
    ) {
        adBridgeDelegate.startRewardVideoAD(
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
        adBridgeDelegate.startColdLaunchSplash(activity, adContainer, onShow, closeCallBack)
    }

    override fun startHotLaunchSplash(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit,
        closeCallBack: (() -> Unit)?
    ) {
        adBridgeDelegate.startHotLaunchSplash(activity, adContainer, onShow, closeCallBack)
    }

    override fun prepareVideo(activity: FragmentActivity) {
        adBridgeDelegate.prepareVideo(activity)
    }

    override fun bindAdBridgeDelegate(activity: AdBaseActivity<*, *>) {
        adBridgeDelegate.bindAdBridgeDelegate(activity)
    }

}
