/*
 * Has the same effect as NormalRainAction: it activates the reward dialog's receive button.
 */
package com.jallenia.tools.activity

class NormalRainResetAction(private val activity: RedPacketRainActivity) : () -> Unit {
    override fun invoke() {
        activity.rewardDialog.activateReceiveButton()
    }
}
