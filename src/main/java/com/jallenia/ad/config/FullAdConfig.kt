package com.jallenia.ad.config

/**
 * 全屏广告配置
 * @param id 广告id
 */
data class FullAdConfig(
    val id: String = "",
    val reqMax: Int = 1,
    val poolMax: Int = 0,
)
