package com.jallenia.tools.activity

class NormalRainAction(private val activity: RedPacketRainActivity) : () -> Unit {
    override fun invoke() {
        RedPacketRainActivity.getRewardDialog(activity).onCountDownFinish()
    }
}
