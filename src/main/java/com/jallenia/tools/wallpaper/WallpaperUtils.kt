/*
 * Downloads a wallpaper image to a file named by the MD5 of its URL, then hands the result to
 * WallpaperSetCallback. The apply helpers set a bitmap for the home screen, the lock screen or
 * both, and report the outcome on the UI thread.
 */
package com.jallenia.tools.wallpaper

import android.app.WallpaperManager
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.tools.util.DownloadCallback
import com.jallenia.tools.util.NetworkUtils2
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * 下载图片并设为桌面或锁屏壁纸，onResult 收到空串为成功，否则为失败原因
 */
object WallpaperUtils {
    /**
     * One OkHttp client, built on first use and reused by every download.
     */
    private val client by lazy { OkHttpClient() }

    fun setWallpaper(activity: AppCompatActivity, url: String, info: WallpaperInfo, onResult: (String) -> Unit) {
        // Padding restores leading zeros that BigInteger drops, keeping names at 32 hex
        // characters.
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest(url.toByteArray())).toString(16).padStart(32, '0')
        // The extension is taken after the last dot of the last path segment, or jpg when there is
        // none: a.png gives .png.
        val suffix = AtomicReference<String?>(url.substringAfterLast('/').substringAfterLast('.', "jpg").let { ".$it" })
        val fileName = md5 + suffix.get()
        val file = File(NetworkUtils2.StorageManager.getInstance().getDownloadPath(), fileName)
        download(url, file, WallpaperSetCallback(fileName, info, md5, suffix, onResult, activity))
    }

    /**
     * Runs on a new thread; onProgress and onComplete are called there, not on the UI thread.
     */
    private fun download(url: String, file: File, callback: DownloadCallback) = thread {
        val ok = runCatching {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@use false
                // Reached only for a success status; a missing body or an I/O error ends as false
                // through runCatching.
                file.outputStream().use { response.body()!!.byteStream().copyTo(it) }
                callback.onProgress(response.code(), file.length())
                true
            }
        }.getOrDefault(false)
        // Called once per download, with false on any failure.
        callback.onComplete(ok)
    }

    fun copyFile(from: String, to: String): Boolean = runCatching { File(from).copyTo(File(to), true) }.isSuccess

    fun setDesktopWallpaper(activity: AppCompatActivity, bitmap: Bitmap, file: File, type: WallpaperInfo, callback: (String) -> Unit) =
        apply(activity, bitmap, WallpaperManager.FLAG_SYSTEM, callback)

    fun setLockWallpaper(activity: AppCompatActivity, bitmap: Bitmap, file: File, type: WallpaperInfo, callback: (String) -> Unit) =
        apply(activity, bitmap, WallpaperManager.FLAG_LOCK, callback)

    fun setDesktopAndLockWallpaper(activity: AppCompatActivity, bitmap: Bitmap, file: File, type: WallpaperInfo, callback: (String) -> Unit) =
        apply(activity, bitmap, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK, callback)

    private fun apply(activity: AppCompatActivity, bitmap: Bitmap, which: Int, callback: (String) -> Unit) {
        val message = runCatching { WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, which) }
            .fold({ "" }, { it.message ?: "壁纸设置失败" })
        activity.runOnUiThread { callback(message) }
    }
}
