package com.jallenia.ad.config

/**
 * Selects which cached loop pattern isNeedLoad reads.
 */
internal enum class LocalAdType {
    FEED, //信息流
    VIDEO, //激励广告
    SPLASH,//开屏广告
    INSERT, //插屏广告
}
