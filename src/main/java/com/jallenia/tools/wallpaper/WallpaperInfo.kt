/*
 * Lists where a wallpaper is set: the desktop, the lock screen, or both.
 */
package com.jallenia.tools.wallpaper

/**
 * 设置壁纸的位置
 */
enum class WallpaperInfo {
    DesktopWallpaper,
    LockWallpaper,
    DesktopAndLockWallpaper
}
