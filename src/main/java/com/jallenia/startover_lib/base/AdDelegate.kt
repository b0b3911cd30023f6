/*
 * Wraps an SQAdBridge bound to one activity and checks AdInitManager.isPrivacyAgreed before every
 * ad call. attach must run first, because activity and adBridge are lateinit and any other method
 * would throw without them. Without consent, a reward video grants the reward at once, while
 * interstitial and preload calls do nothing.
 */
package com.jallenia.startover_lib.base

import com.jallenia.ad.SQAdBridge
import com.jallenia.startover_lib.AdInitManager

class AdDelegate : RewardAdController {
    private lateinit var activity: StartoverBaseActivity
    private lateinit var adBridge: SQAdBridge

    override fun startRewardVideoAD(
        preloadFirst: Boolean,
        onShow: () -> Unit,
        onReward: () -> Unit,
        inValid: () -> Unit,
        always: () -> Unit,
        forceShow: Boolean
    ) {
        // Without consent the caller is rewarded without an ad, and always still runs so the
        // caller's flow completes.
        if (!AdInitManager.isPrivacyAgreed) {
            onReward.invoke()
            always.invoke()
            return
        }
        // always is chained after both inValid and onReward, so it runs with whichever outcome the
        // bridge reports; forceShow is not passed on.
        adBridge.startRewardVideo(
            activity,
            onShow = { onShow() },
            inValid = { inValid(); always() },
            onReward = { onReward(); always() },
            isConfirm = preloadFirst
        )
    }

    fun showInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit) {
        if (!AdInitManager.isPrivacyAgreed) return
        adBridge.startInterstitial(
            activity = activity,
            onLoaded = { activity.runOnUiThread(onLoaded) },
            onShow = { activity.runOnUiThread(onShow) },
            onClose = { activity.runOnUiThread(onClose) }
        )
    }

    /**
     * Creates a new bridge on every call, replacing any earlier one.
     */
    fun attach(activity: StartoverBaseActivity) {
        this.activity = activity
        this.adBridge = SQAdBridge(activity)
    }

    fun prepareVideo() {
        if (!AdInitManager.isPrivacyAgreed) return
        adBridge.prepareVideo(activity)
    }
}
