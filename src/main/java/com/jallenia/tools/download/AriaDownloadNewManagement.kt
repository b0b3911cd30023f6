/*
 * Singleton wrapping the Aria download engine. initDownload must run first: it initialises Aria,
 * registers this object for task events and prepares the cache and wallpaper folders. download
 * asks for storage permissions, then either reports an already present file at once or queues the
 * URL and stores the caller's callback keyed by that URL. The annotated task handlers look up the
 * same key to forward progress and the final outcome, removing the callback once a task completes
 * or fails, so each queued callback gets one final report.
 */
package com.jallenia.tools.download

import android.Manifest
import android.content.Context
import android.os.Environment
import android.text.TextUtils

import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.LogUtil2
import com.jallenia.tools.wallpaper.DialogUtils
import com.didichuxing.doraemonkit.util.FileUtils
import com.permissionx.guolindev.PermissionX

import java.io.File
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AriaDownloadNewManagement {
    private val tag = AriaDownloadNewManagement::class.java.simpleName
    /**
     * Filled in by download when external storage is mounted; while it stays empty, download
     * reports failure.
     */
    private var emoteDir = "" // 表情包
    private var downloadFileDir = "" // 缓存目录下的 download_file 文件夹,每次初始化时清空

    // 选中的背景图片
    private var wallpaperImageDir = ""

    // 选中的背景视频
    private var wallpaperVideoDir = ""
    /**
     * Pending callbacks keyed by download URL; a second download of the same URL before the first
     * finishes replaces the earlier callback.
     */
    private val callbacks = HashMap<String, DownloadCallback?>()
    fun initDownload(context: Context) {
        Aria.init(context)
        downloadFileDir = context.cacheDir.absolutePath
        downloadFileDir =
            downloadFileDir + File.separator + "download_file" + File.separator

        val downloadFile = File(downloadFileDir)
        FileUtils.createOrExistsDir(downloadFile)
        // Clears files left from earlier runs on an IO thread without blocking init; only plain
        // files are deleted and folders remain.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val files = FileUtils.listFilesInDir(downloadFile, true)
                if (files != null && files.size > 0) {
                    for (file in files) {
                        if (file.isFile) {
                            file.delete()
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Registering lets Aria call the annotated onTask methods below; without it no callback
        // stored in callbacks would ever fire.
        Aria.download(this).register()

        // 选中图片
        wallpaperImageDir = context.filesDir.absolutePath + File.separator + "selectWallpaperImage" + File.separator
        // 选中视频
        wallpaperVideoDir = context.filesDir.absolutePath + File.separator + "selectWallpaperVideo" + File.separator
        FileUtils.createOrExistsDir(wallpaperImageDir)
        FileUtils.createOrExistsDir(wallpaperVideoDir)

    }

    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask?) {
        val url: String? = task?.key
        url?.let {
            LogUtil2.d(tag, "下载$url 成功!")
            if (callbacks.containsKey(url)) {
                callbacks[url]?.onComplete(true)
                // Removed after the final report so a later download of the same URL starts with a
                // fresh entry.
                callbacks.remove(url)
            }
        }

    }

    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask?) {
        //        表情制作
        val url: String? = task?.key
        url?.let {
            LogUtil2.d(tag, "下载$url 失败!")
            if (callbacks.containsKey(url)) {
                callbacks[url]?.onComplete(false)
                callbacks.remove(url)
            }
        }
    }

    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask?) {
        //        表情制作
        val url: String? = task?.key
        url?.let {
            if (callbacks.containsKey(url)) {
                // Progress reaches only callbacks still registered; a URL with no pending callback
                // is not logged either.
                task?.let {
                    val percent = it.percent
                    LogUtil2.d(tag, "下在下载：${url}   进度：${percent}")
                    callbacks[url]?.onProgress(percent)
                }

            }
        }
    }

    /**
     * 下载文件
     * @param url   文件地址
     * @param fileName 文件名称
     * @param context context
     * @param callback  callback
     */
    fun download(
        context: BaseLibActivity<BaseViewModel<*>>,
        url: String,
        fileName: String,
        callback: DownloadCallback
    ) {
        // The tip dialog stays up while the system permission prompt is shown and is dismissed on
        // both outcomes.
        val showPermissionTipsDialog = DialogUtils.showPermissionTipsDialog(context)
        PermissionX.init(context).permissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                if (allGranted) {
                    showPermissionTipsDialog.dismiss()
                    val savePath: StringBuilder =
                        StringBuilder(Environment.getExternalStorageDirectory().absoluteFile.absolutePath)
                            .append(File.separator)
                            .append("Download")
                            .append(File.separator)

                    // If storage is not mounted, emoteDir keeps whatever an earlier call set,
                    // which is empty on the first call.
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        emoteDir = savePath.toString() + "Emote" + File.separator
                        FileUtils.createOrExistsDir(emoteDir)
                    }

                    if (TextUtils.isEmpty(emoteDir)) {
                        LogUtil2.error("获取存储目录失败")
                        callback.onComplete(false)
                        return@request
                    }
                    try {
                        val emoteFile = File(emoteDir, fileName)
                        // An existing file with the same name counts as success without
                        // downloading, e.g. a second request for the same fileName returns true at
                        // once.
                        if (emoteFile.exists()) {
                            // 文件已存在
                            callback.onComplete(true)
                            return@request
                        } else {
                            // Aria's own path-occupied and permission checks are skipped; the
                            // target path is the emote folder plus fileName.
                            val downloadId =
                                Aria.download(this)
                                    .load(url)
                                    .ignoreFilePathOccupy()
                                    .ignoreCheckPermissions()
                                    .setFilePath(emoteFile.absolutePath)
                                    .create()
                            // create() returns -1 when Aria refuses the task; only a valid id
                            // leaves the callback waiting for task events.
                            if (downloadId != -1L) {
                                callbacks[url] = callback
                            } else {
                                callback.onComplete(false)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback.onComplete(false)
                    }
                } else {
                    showPermissionTipsDialog.dismiss()
                    callback.onComplete(false)
                }
            }
    }

    /**
     * One shared instance, created on first access under a lock, so all callers share the same
     * callbacks map and registration.
     */
    companion object {
        private val lazyInstance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = {
            AriaDownloadNewManagement()
        })
        val instance by lazyInstance

    }
}
