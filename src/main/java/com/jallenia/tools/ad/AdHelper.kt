/*
 * Forwards ad requests from a tools page to SQAdBridge, always passing the bound activity.
 * bindActivity must run first: both fields are lateinit, so any other call before it throws.
 */
package com.jallenia.tools.ad

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.SQAdBridge

/**
 * 工具库页面的广告：交给广告模块的 SQAdBridge（会员不展示）
 */
class AdHelper {

    private lateinit var activity: FragmentActivity
    private lateinit var bridge: SQAdBridge

    fun bindActivity(activity: FragmentActivity) {
        this.activity = activity
        bridge = SQAdBridge(activity)
    }

    fun loadBanner(adFl: ViewGroup?, adConfig: AdConfig?, from: String, needTest: Boolean, needTestFull: Boolean) {
        bridge.startFeed(activity, adFl, adConfig, from, needTest)
    }

    fun startRewardVideo(
        isLoadNewVideo: Boolean,
        onShow: () -> Unit,
        onReward: () -> Unit,
        inValid: () -> Unit,
        always: () -> Unit,
        preloadNext: Boolean
    ) {
        // always is chained after both inValid and onReward, so it runs once after whichever
        // outcome the bridge reports.
        bridge.startRewardVideo(activity, onShow, inValid = {
            inValid()
            always()
        }, onReward = {
            onReward()
            always()
        })
        // Preloading is requested right after the show request, not after the video ends.
        if (preloadNext) bridge.prepareVideo(activity)
    }

    fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit) {
        // The bridge takes onLoaded first, so the callbacks are reordered here.
        bridge.startInterstitial(activity, onLoaded, onShow, onClose)
    }

    fun adStartFull(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit) {
        bridge.startFull(activity, onLoaded, onShow, onClose)
    }
}
