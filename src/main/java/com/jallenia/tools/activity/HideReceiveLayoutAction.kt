package com.jallenia.tools.activity

import android.view.View

class HideReceiveLayoutAction(private val activity: RedPacketRainActivity) : () -> Unit {
    override fun invoke() {
        RedPacketRainActivity.getReceiveLayout(activity).visibility = View.GONE
        RedPacketRainActivity.requestCoinByRedPacket(activity)
    }
}
