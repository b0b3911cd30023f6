// Stand-in for Aria's listener base of the generated proxies (com.arialyy.aria), written from this app's calls.
package com.arialyy.aria.core.scheduler

abstract class AptNormalTaskListener<TASK> {
    abstract fun setListener(obj: Any)
    open fun onTaskRunning(task: TASK?) {}
    open fun onTaskComplete(task: TASK?) {}
    open fun onTaskFail(task: TASK?, e: Exception?) {}
    open fun onTaskStop(task: TASK?) {}
    open fun onTaskCancel(task: TASK?) {}
}
