/*
 * Host callback for chain tasks; onChainFinished does nothing unless overridden.
 */
package unnamed

import com.jallenia.startover_lib.taskchain.TaskType

/**
 * 任务链监听：库不自己处理的任务交给宿主，全部任务完成时回调
 */
interface TaskChainListener {
    fun onTask(task: TaskType)

    fun onChainFinished() {}
}
