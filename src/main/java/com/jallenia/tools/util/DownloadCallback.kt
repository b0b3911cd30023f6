package com.jallenia.tools.util

/**
 * 文件下载的回调
 */
interface DownloadCallback {
    // 已下载的字节数
    fun onProgress(code: Int, progress: Long)

    // 下载结束
    fun onComplete(success: Boolean)
}
