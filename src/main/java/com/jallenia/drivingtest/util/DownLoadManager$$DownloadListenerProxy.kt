/*
 * Forwards Aria download task events to DownLoadManager: setListener stores the target, and each
 * callback hands the task to the matching handle method; the failure exception is not passed on.
 */
package com.jallenia.drivingtest.util

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `DownLoadManager$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var obj: DownLoadManager
    override fun setListener(obj: Any) {
        // Any object other than DownLoadManager throws ClassCastException here, and a callback
        // arriving before setListener throws because obj is lateinit.
        this.obj = obj as DownLoadManager
    }

    override fun onTaskRunning(task: DownloadTask?) {
        obj.handleRunning(task)
    }

    override fun onTaskComplete(task: DownloadTask?) {
        obj.handleComplete(task)
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        obj.handleFail(task)
    }

    override fun onTaskStop(task: DownloadTask?) {
        obj.handleStop(task)
    }

    override fun onTaskCancel(task: DownloadTask?) {
        obj.handleCancel(task)
    }
}
