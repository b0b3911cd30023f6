/*
 * Turns a finished download into a wallpaper-setting step. On completion, the success flag is
 * handed to a DesktopImageSetJob along with the url, info, save path, shared result reference,
 * message callback and activity, and the job is launched on the main dispatcher.
 */
package com.jallenia.tools.wallpaper

import androidx.appcompat.app.AppCompatActivity
import com.jallenia.tools.util.DownloadCallback
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WallpaperSetCallback(
    private val url: String,
    private val info: WallpaperInfo,
    private val savePath: String,
    private val result: AtomicReference<String?>,
    private val onResult: (message: String) -> Unit,
    private val activity: AppCompatActivity
) : DownloadCallback {
    /**
     * Progress updates are ignored, so only completion triggers any work.
     */
    override fun onProgress(code: Int, progress: Long) {
    }

    override fun onComplete(success: Boolean) {
        // The actual wallpaper handling runs as a coroutine job on a fresh scope
        CoroutineScope(Dispatchers.Main).launch(block = DesktopImageSetJob(success, url, info, savePath, result, onResult, activity))
    }
}
