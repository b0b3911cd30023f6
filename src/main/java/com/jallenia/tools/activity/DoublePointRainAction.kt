package com.jallenia.tools.activity

class DoublePointRainAction(private val activity: RedPacketRainActivity) : () -> Unit {
    override fun invoke() {
        RedPacketRainActivity.getDoubleCoinDialog(activity).onCountDownFinish()
    }
}
