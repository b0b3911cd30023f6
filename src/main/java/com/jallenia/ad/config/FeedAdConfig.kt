package com.jallenia.ad.config

/**
 * 信息流广告配置
 * @param id 广告id
 */
data class FeedAdConfig(
    val id: String = "",
    val reqMax: Int = 1,
    val poolMax: Int = 0,
    val refreshTimeLimit: Long = 30000,
)
