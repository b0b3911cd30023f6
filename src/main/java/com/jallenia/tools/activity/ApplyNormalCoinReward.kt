package com.jallenia.tools.activity

import androidx.lifecycle.lifecycleScope
import com.jallenia.tools.model.RedPacketCoinData
import com.jallenia.tools.net.BaseResponse
import kotlinx.coroutines.Job

class ApplyNormalCoinReward(
    private val res: BaseResponse<RedPacketCoinData>,
    private val activity: RedPacketRainActivity
) {
    operator fun invoke(): Job {
        val data = res.data
        RedPacketRainActivity.getRewardDialog(activity).apply {
            showCoins(data.money, data.point, data.receivePoint)
        }
        return RedPacketRainActivity.startCoinCoroutine(
            activity,
            3,
            onTick = NormalIgnoreCallback,
            backAction = NormalRainResetAction(activity),
            lifecycleScope = activity.lifecycleScope
        )
    }
}
