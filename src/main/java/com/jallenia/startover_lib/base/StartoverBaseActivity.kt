/*
 * Base activity that sends ad calls to an AdDelegate and can show interstitials on entry and exit.
 * Subclasses opt in through enterLoadInterstitialAd, which shows one during onCreate, and
 * outLoadInterstitialAd, which sets InterstitialFlag.pending on finish or back press. The next
 * StartoverBaseActivity to resume then shows the ad. onResume also calls fromBack when
 * SQAdManager.isFromBack is set. getResources pins the font scale to 1.0.
 */
package com.jallenia.startover_lib.base

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.ad.SQAdManager

abstract class StartoverBaseActivity :
    AppCompatActivity(),
    RewardAdController {


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the entry interstitial below, so the delegate's lateinit activity and bridge
        // are already set when it is requested.
        attachActivity(this)
        super.onCreate(savedInstanceState)
        if (enterLoadInterstitialAd()) {
            adStartInterstitial(
                onShow = {},
                onClose = {},
                onLoaded = {}
            )
        }
    }
    private val adDelegate = AdDelegate()

    override fun onResume() {
        super.onResume()
        if (InterstitialFlag.pending) {
            // The flag is cleared before showing, so one exit leads to only one interstitial and
            // later resumes do not repeat it.
            InterstitialFlag.pending = false
            adStartInterstitial(
                onShow = {},
                onClose = {},
                onLoaded = {}
            )
        }
        
        // 最后一步：检测是否从后台返回，触发统一的后台返回逻辑
        if (SQAdManager.isFromBack) {
            fromBack()
        }
    }

    open fun fromBack() {
        // 子类可重写实现后台返回后的统一逻辑
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        val config = resources.configuration
        // System text size is ignored; for example, a system scale of 1.3 becomes 1.0, and
        // updateConfiguration applies it to the Resources returned.
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        return resources
    }

    override fun finish() {
        // The flag is overwritten, not combined, so an activity that returns false clears any
        // pending request.
        InterstitialFlag.pending = outLoadInterstitialAd()
        super.finish()
    }

    override fun onBackPressed() {
        InterstitialFlag.pending = outLoadInterstitialAd()
        super.onBackPressed()
    }


    /**
     * Defaults to off; returning true makes onCreate request an interstitial with no-op callbacks.
     */
    open fun enterLoadInterstitialAd(): Boolean {
        return false
    }

    open fun outLoadInterstitialAd(): Boolean {
        return false
    }


    /**
     * An override must still call super, since every delegate ad call needs the activity set here.
     */
    open fun attachActivity(activity: StartoverBaseActivity) {
        adDelegate.attach(activity)
    }

    /**
     * 预加载激励视频
     */
    open fun prepareVideo() = adDelegate.prepareVideo()

    /**
     * 启动激励视频广告
     * @param preloadFirst 传给广告桥接的开关（默认false）
     * @param onShow 广告显示回调
     * @param onReward 广告奖励回调
     * @param inValid 广告无效回调
     * @param always 广告必定回调（无论广告有效与否）
     * @param forceShow 当前未使用（默认false）
     */
    override fun startRewardVideoAD(
        preloadFirst: Boolean,
        onShow: () -> Unit,
        onReward: () -> Unit,
        inValid: () -> Unit,
        always: () -> Unit,
        forceShow: Boolean
    ) {
        adDelegate.startRewardVideoAD(
            preloadFirst = preloadFirst,
            onShow = onShow,
            onReward = onReward,
            inValid = inValid,
            always = always,
            forceShow = forceShow
        )
    }

    /**
     * 启动插屏广告
     * @param onShow 广告显示
     * @param onClose 广告关闭
     * @param onLoaded 广告加载完成
     */
    open fun adStartInterstitial(
        onShow: () -> Unit,
        onClose: () -> Unit,
        onLoaded: () -> Unit
    ) {
        // Does nothing when privacy is not agreed, and in that case none of the three callbacks
        // fire.
        adDelegate.showInterstitial(onShow, onClose, onLoaded)
    }

}
