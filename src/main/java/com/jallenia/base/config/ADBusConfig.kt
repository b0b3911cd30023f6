package com.jallenia.base.config

/**
 * 用于控制是否显示插屏广告
 */
object ADBusConfig {
    /**
     * 是否展示插屏广告
     */
    var isBackShowInterstitialAD = false
}
