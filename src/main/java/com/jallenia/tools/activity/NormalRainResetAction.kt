package com.jallenia.tools.activity

class NormalRainResetAction(private val activity: RedPacketRainActivity) : () -> Unit {
    override fun invoke() {
        RedPacketRainActivity.getRewardDialog(activity).onCountDownFinish()
    }
}
