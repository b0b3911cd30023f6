package com.jallenia.base.base

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.listener.SQFeedAdListener

/**
 * 广告加载代理：会员（isADFree）不展示广告，其余交给 SQAdBridge
 */
class AdBridgeDelegate : AdBridgeInterface {
    private lateinit var activity: AdBaseActivity<*, *>
    private lateinit var adBridge: SQAdBridge

    private val isADFree get() = ProjectConfig.config.isADFree()

    override fun bindAdBridgeDelegate(activity: AdBaseActivity<*, *>) {
        this.activity = activity
        adBridge = SQAdBridge(activity)
    }

    override fun adStartFeed(
        adContainer: ViewGroup?,
        adFeedListener: SQFeedAdListener?,
        from: String,
        needClickCount: Boolean,
        needVipCheck: Boolean
    ) {
        if (needVipCheck && isADFree) return
        val listener = adFeedListener?.let {
            object : FeedAdListener {
                override fun onBeforeAdRequest(count: Int) = it.onBeforeAdRequest(count)
                override fun onRequestExceedLimit(count: Int) = it.onRequestExceedLimit(count)
                override fun onAdPeekFromPool() = it.onAdPeekFromPool()
                override fun onSingleLoaded(ad: TTFeedAd) = it.onSingleLoaded(ad)
                override fun onRenderSuccess(adView: View) = it.onRenderSuccess(adView)
                override fun onAdLoadedFail() = it.onAdLoadedFail()
                override fun onRenderFail(adView: View?) = it.onRenderFail(adView)
                override fun onAdClick() = it.onAdClick()
                override fun onAdShow() = it.onAdShow()
                override fun onDislike() = it.onDislike()
            }
        }
        adBridge.startFeed(activity, adContainer, listener, from, needClickCount)
    }

    override fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit) {
        if (isADFree) {
            onLoaded()
            onShow()
            onClose()
            return
        }
        adBridge.startInterstitial(activity, onLoaded, onShow, onClose)
    }

    override fun startRewardVideoAD(
        onReward: () -> Unit,
        inValid: () -> Unit,
        always: () -> Unit,
        needClickCount: Boolean,
        needVipCheck: Boolean
    ) {
        if (needVipCheck && isADFree) {
            onReward()
            always()
            return
        }
        adBridge.startRewardVideo(activity, inValid = { inValid(); always() }, onReward = { onReward(); always() })
    }

    override fun startColdLaunchSplash(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit,
        closeCallBack: (() -> Unit)?
    ) {
        if (isADFree) {
            closeCallBack?.invoke()
            return
        }
        adBridge.startColdLaunchSplash(activity, adContainer, onShow, closeCallBack)
    }

    override fun startHotLaunchSplash(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit,
        closeCallBack: (() -> Unit)?
    ) {
        if (isADFree) {
            closeCallBack?.invoke()
            return
        }
        adBridge.startHotLaunchSplash(activity, adContainer, onShow, closeCallBack)
    }

    override fun prepareVideo(activity: FragmentActivity) {
        if (isADFree) return
        adBridge.prepareVideo(activity)
    }
}
