/*
 * Declares the five events that LocalRewardBridge forwards to its registered listener.
 */
package com.jallenia.ad.rewardvideo

interface LocalRewardListener {
    fun onShow()
    fun onReward()
    fun onRewardAndClose()
    fun inValid()
    fun inValidAndClose()
}
