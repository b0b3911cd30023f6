/*
 * Starts a reward video with true, passing RetryLoadAction as onReward and CloseActivityAction as
 * inValid.
 */
package com.jallenia.tools.activity


class ShowErrorDialogAction(private val activity: RedPacketRainActivity) : () -> Unit {
    override fun invoke() {
        activity.startRewardVideo(true, onReward = RetryLoadAction(activity), inValid = CloseActivityAction(activity))
    }
}
