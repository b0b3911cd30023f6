/*
 * Hides the receive layout with GONE, then calls the activity's requestCoinByRedPacket.
 */
package com.jallenia.tools.activity

import android.view.View

class HideReceiveLayoutAction(private val activity: RedPacketRainActivity) : () -> Unit {
    override fun invoke() {
        activity.receiveLayout.visibility = View.GONE
        activity.requestCoinByRedPacket()
    }
}
