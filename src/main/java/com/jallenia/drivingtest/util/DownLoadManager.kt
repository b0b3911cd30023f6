/*
 * Sets up the Aria download library and turns its task events into log lines and calls on one
 * optional DownloadCallback. init must run first: it initialises Aria and registers this object as
 * its download listener target. Running events are only logged with the task's progress, while
 * complete, fail, stop and cancel events also reach the callback; null tasks are ignored
 * throughout.
 */
package com.jallenia.drivingtest.util

import android.content.Context
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.jallenia.ad.util.LogUtil

object DownLoadManager {
    interface DownloadCallback {
        fun onComplete(filePath: String, key: String)
        fun onFail(filePath: String, key: String)
        fun cancel()
    }

    private val logTag = "zfj"

    /**
     * When null, events are only logged.
     */
    private var callback: DownloadCallback? = null

    fun init(app: Context) {
        Aria.init(app)
        Aria.download(this).register()
    }

    fun handleRunning(task: DownloadTask?) {
        val key = task?.key
        if (null != key) {
            val percent = task.percent
            LogUtil.d(logTag, "下在下载：${key}   进度：${percent}")
        }
    }

    fun handleComplete(task: DownloadTask?) {
        if (task != null) {
            LogUtil.d(logTag, "下载${task.key} 成功!,文件路径：${task.filePath}")
            callback?.onComplete(task.filePath, task.key)
        }
    }

    fun handleFail(task: DownloadTask?) {
        if (task != null) {
            LogUtil.d(logTag, "下载${task.key} 失败!")
            callback?.onFail(task.filePath, task.key)
        }
    }

    /**
     * A stop is reported through onFail, so the callback cannot tell a stopped task from a failed
     * one.
     */
    fun handleStop(task: DownloadTask?) {
        if (task != null) {
            LogUtil.d(logTag, "任务停止!")
            callback?.onFail(task.filePath, task.key)
        }
    }

    fun handleCancel(task: DownloadTask?) {
        if (task != null) {
            LogUtil.d(logTag, "任务被取消!")
            // Unlike the other callbacks, cancel gets no file path or key.
            callback?.cancel()
        }
    }
}
