/*
 * Shows the reward dialog for a coin response, choosing either the doubled-point dialog or the
 * normal one. It then starts the follow-up timer and lowers the stored play count by one.
 */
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
        // Set before the branch, so it is stored on either path.
        activity.doublePointSecret = data.doublePointSecret
        // The double path needs three things: the mode is offered, it is not yet opened, and
        // accessDoublePoint is exactly 1.
        if (activity.haveDoubleModel &&
            activity.openDoubleCoin.not() &&
            data.accessDoublePoint == 1
        ) {
            activity.doubleCoinDialog.show(data.money, data.point, data.receivePoint)
            // When this timer finishes, the double dialog's close view appears.
            activity.startCoinCoroutine(
                3,
                onTick = ProgressIgnoreCallback,
                onFinish = DoublePointRainAction(activity),
                scope = activity.lifecycleScope
            )
        } else {
            activity.rewardDialog.show(data.money, data.point, data.receivePoint)
            activity.startCoinCoroutine(
                3,
                onTick = CoinIgnoreCallback,
                onFinish = NormalRainAction(activity),
                scope = activity.lifecycleScope
            )
        }

        // This runs after either branch, so a stored 5 becomes 4.
        val currentTimes = SpManager.get("red_packet_play_times", 0) as Int
        SpManager.put("red_packet_play_times", currentTimes - 1)
    }
}
