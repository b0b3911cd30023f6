/*
 * Listener for one download: percent progress, then a single success flag.
 */
package com.jallenia.tools.download

interface DownloadCallback {
    // 下载进度
    fun onProgress(progress: Int)

    // 下载完成
    fun onComplete(path: Boolean)
}
