/*
 * Keeps one application Context set by init and hands out app-specific download and wallpaper
 * directories through a nested StorageManager; both classes are single, eagerly created instances.
 */
package com.jallenia.tools.util

import android.content.Context
import java.io.File

/**
 * 工具库的存储目录：init 后给出下载与壁纸目录
 */
class NetworkUtils2 private constructor() {

    private var context: Context? = null

    fun init(context: Context) {
        // The application context is kept so the singleton does not hold an Activity.
        this.context = context.applicationContext
    }

    class StorageManager private constructor() {

        fun getDownloadPath(): String = dir("download")

        fun getWallpaperPath(): String = dir("wallpaper")

        private fun dir(name: String): String {
            // init must have run first or the !! throws; external app storage is used when it is
            // available, otherwise internal files.
            val base = utils.context!!.let { it.getExternalFilesDir(null) ?: it.filesDir }
            return File(base, name).apply { mkdirs() }.absolutePath
        }

        companion object {
            private val storageManager = StorageManager()

            fun getInstance(): StorageManager = storageManager
        }
    }

    companion object {
        private val utils = NetworkUtils2()

        fun getInstance(): NetworkUtils2 = utils
    }
}
