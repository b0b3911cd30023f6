package com.jallenia.tools.wallpaper

/**
 * 列表中的一张图：id 与图片地址
 */
data class BaseWallpaperModel(
    val id: String = "",
    val url: String = ""
)
