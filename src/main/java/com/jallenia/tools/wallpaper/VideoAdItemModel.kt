package com.jallenia.tools.wallpaper

/**
 * 视频壁纸列表项
 */
data class VideoAdItemModel(
    val name: String,
    val id: Int,
    val cover: String,
    val url: String,
    val videoUrl: String,
    val desc: String,
    val position: Int = 0
)
