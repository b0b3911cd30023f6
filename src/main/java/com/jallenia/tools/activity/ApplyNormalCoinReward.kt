/*
 * Shows the normal reward dialog for a coin response and starts a timer whose finish activates the
 * receive button. It returns that Job so the caller can cancel it.
 */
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
        activity.rewardDialog.apply {
            show(data.money, data.point, data.receivePoint)
        }
        // Ticks are ignored, so only the finish action has any effect.
        return activity.startCoinCoroutine(
            3,
            onTick = NormalIgnoreCallback,
            onFinish = NormalRainResetAction(activity),
            scope = activity.lifecycleScope
        )
    }
}
