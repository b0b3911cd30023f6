/*
 * Reward history entry; rewardMoney can be changed after construction, rewardWhen cannot.
 */
package com.jallenia.startover_lib.repository.bean

import androidx.annotation.Keep

@Keep
data class RewardHistoryModel(
    val rewardWhen: String,
    var rewardMoney: Double
)
