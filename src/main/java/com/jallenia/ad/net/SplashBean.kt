package com.jallenia.ad.net

/**
 * 自有开屏广告：三张图、跳转方式，以及摇一摇的触发力度与角度
 */
data class SplashBean(
    var img1_url: String?,
    var img2_url: String?,
    var img3_url: String?,
    var jump_type: String?,
    var jump_url: String?,
    var is_shake: String?,
    var trigger: Float = 0f,
    var angle: Float = 0f
)
