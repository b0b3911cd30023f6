package com.jallenia.tools.activity

import androidx.lifecycle.lifecycleScope
import com.jallenia.tools.model.RedPacketCoinData
import com.jallenia.tools.net.BaseResponse
import com.jallenia.tools.util.SpManager

class ApplyDoublePointReward(
    private val res: BaseResponse<RedPacketCoinData>,
    private val activity: RedPacketRainActivity
) {
    operator fun invoke() {
        val data = res.data
        RedPacketRainActivity.setDoublePointSecret(activity, data.doublePointSecret)
        if (RedPacketRainActivity.isHaveDoubleModel(activity) &&
            RedPacketRainActivity.isOpenDoubleCoin(activity).not() &&
            data.accessDoublePoint == 1
        ) {
            RedPacketRainActivity.getDoubleCoinDialog(activity).showCoins(data.money, data.point, data.receivePoint)
            RedPacketRainActivity.startCoinCoroutine(
                activity,
                3,
                onTick = ProgressIgnoreCallback,
                backAction = DoublePointRainAction(activity),
                lifecycleScope = activity.lifecycleScope
            )
        } else {
            RedPacketRainActivity.getRewardDialog(activity).showCoins(data.money, data.point, data.receivePoint)
            RedPacketRainActivity.startCoinCoroutine(
                activity,
                3,
                onTick = CoinIgnoreCallback,
                backAction = NormalRainAction(activity),
                lifecycleScope = activity.lifecycleScope
            )
        }

        val currentTimes = SpManager.instance.get("red_packet_play_times", 0) as Int
        SpManager.instance.put("red_packet_play_times", currentTimes - 1)
    }
}
