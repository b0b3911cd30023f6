package com.jallenia.tools.wallpaper

import androidx.appcompat.app.AppCompatActivity
import com.jallenia.tools.util.DownloadCallback
import unnamed.ae0
import unnamed.eb0
import unnamed.gf0
import unnamed.wf0

class WallpaperSetCallback(
    private val url: String,
    private val info: WallpaperInfo,
    private val savePath: String,
    private val result: eb0<String>,
    private val onResult: (message: String) -> Unit,
    private val activity: AppCompatActivity
) : DownloadCallback {
    override fun onProgress(code: Int, progress: Long) {
    }

    override fun onComplete(success: Boolean) {
        // The actual wallpaper handling runs as a coroutine job on a fresh scope
        ae0.d(gf0.a(wf0.c()), null, null, DesktopImageSetJob(success, url, info, savePath, result, onResult, activity), 3, null)
    }
}
