package com.jallenia.ad.net

/**
 * 自有激励视频广告
 */
data class VideoBean(
    var videoUrl: String?,
    var imgUrl: String?,
    var jumpType: String?,
    var jumpUrl: String?
)
