/*
 * Holds the reward video ad id with per-request and pool size limits.
 */
package com.jallenia.ad.config

data class RewardVideoAdConfig(
    /**广告id*/
    val id: String = "",
    //一次拉取广告数量最大值
    val reqMax: Int = 1,
    /**广告池最大数量*/
    val poolMax: Int = 0

)
