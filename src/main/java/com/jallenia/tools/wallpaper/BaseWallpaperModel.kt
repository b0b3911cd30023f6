package com.jallenia.tools.wallpaper

/**
 * 壁纸、视频壁纸、表情等列表项
 */
data class BaseWallpaperModel(
    val id: String = "",
    val name: String = "",
    val url: String = "",
    val videoUrl: String = "",
    val isVideo: Boolean = false,
    val isGroup: String = "",
    val isResetSize: Boolean = false,
    //分类图（图片资源或地址），-1为无
    val classifyImage: Any = -1,
    var english: String = ""
)
