package com.jallenia.ad.config

/**
 * 插屏广告配置
 * @param id 广告id
 */
data class InterstitialAdConfig(
    val id: String = "",
    val reqMax: Int = 1,
    val poolMax: Int = 0
)
