package com.jallenia.tools.model

/**
 * Reordering constants changes their ordinal() values and compareTo results.
 */
enum class WebViewEnum{
    AIR,//空气质量
    TEMPERATURE,//温度降雨
    TYPHOON,//台风
}
