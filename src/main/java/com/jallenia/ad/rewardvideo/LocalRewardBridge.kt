/*
 * Holds at most one LocalRewardListener and forwards each reward-video event to it; events are
 * dropped while no listener is set.
 */
package com.jallenia.ad.rewardvideo

object LocalRewardBridge {
    private var rewardListener: LocalRewardListener? = null


    /**
     * Replaces any earlier listener, so only the latest one receives events.
     */
    fun setRewardListener(listener: LocalRewardListener) {
        rewardListener = listener
    }

    fun onShow() {
        rewardListener?.onShow()
    }

    fun onReward() {
        rewardListener?.onReward()
    }


    fun onRewardAndClose() {
        rewardListener?.onRewardAndClose()
    }

    fun inValid() {
        rewardListener?.inValid()
    }

    fun inValidAndClose() {
        rewardListener?.inValidAndClose()
    }
}
