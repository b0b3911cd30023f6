/*
 * Finish action that activates the reward dialog's receive button.
 */
package com.jallenia.tools.activity

class NormalRainAction(private val activity: RedPacketRainActivity) : () -> Unit {
    override fun invoke() {
        activity.rewardDialog.activateReceiveButton()
    }
}
