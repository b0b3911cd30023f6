package com.jallenia.startover_lib.base

/**
 * Every parameter has a default, so callers pass only the callbacks they need.
 */
interface RewardAdController {
    fun startRewardVideoAD(
        preloadFirst: Boolean = false,
        onShow: () -> Unit = {},
        onReward: () -> Unit = {},
        inValid: () -> Unit = {},
        always: () -> Unit = {},
        forceShow: Boolean = false
    )
}
