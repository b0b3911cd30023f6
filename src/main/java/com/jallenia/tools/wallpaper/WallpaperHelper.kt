/*
 * Guards list clicks with one process-wide 500 ms window and starts the screens a tap leads to: an
 * external video player or the image preview.
 */
package com.jallenia.tools.wallpaper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock

/**
 * 壁纸列表的点击与跳转
 */
object WallpaperHelper {
    /**
     * Shared by every caller, so a click anywhere blocks clicks elsewhere for 500 ms.
     */
    private var lastClick = 0L

    /** 500毫秒内只响应一次点击 */
    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < 500) return false
        lastClick = now
        return true
    }

    fun openVideo(activity: Activity, name: String, videoUrl: String) {
        // The chooser lets the user pick any app that views video MIME types; name is its title.
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(videoUrl), "video/*"), name))
    }

    /**
     * 打开大图预览
     * @param isAd 为true时预览页不再展示进入广告
     */
    fun openImagePreview(
        activity: Activity,
        list: List<PreviewImageModel>,
        isAd: Boolean = false,
        position: Int = 0,
        pagerIndexType: Int,
        passPreView: Boolean
    ) {
        val intent = Intent(activity, ImageViewPreviewActivity::class.java)
        intent.putParcelableArrayListExtra("list", ArrayList(list))
        intent.putExtra("isAd", isAd)
        intent.putExtra("position", position)
        intent.putExtra("type", pagerIndexType)
        activity.startActivity(intent)
    }
}
