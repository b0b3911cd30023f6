/*
 * Runs a fixed sequence of task types one at a time, moving on only when the task at the head of
 * the queue reports completion. startChain fills the queue, stores the listener, creates an ad
 * bridge for the activity and registers an adapter with TaskChainHelper; it does not run anything
 * itself, so runNextTask must be called next. runNextTask peeks the head and dispatches it to an
 * interstitial ad, the red packet dialog or the listener. Each path ends in completeTask, which
 * removes the head and calls runNextTask again until the queue is empty and onChainFinished fires.
 */
package com.jallenia.startover_lib.taskchain

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.SQAdBridge
import com.jallenia.startover_lib.redpacket.RedPacketDataManager
import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.TaskChainHelper
import unnamed.TaskChainListener
import unnamed.TaskDialogListener
import unnamed.TaskExtendedListener
import java.util.concurrent.ConcurrentLinkedQueue

object TaskChain {

    private var listener: TaskChainListener? = null  // 监听器变量
    private var adBridge: SQAdBridge? = null
    /**
     * Pending tasks in run order; the head is the task currently running and is removed only by
     * completeTask.
     */
    private val taskQueue = ConcurrentLinkedQueue<TaskType>()
    /**
     * SupervisorJob keeps a failed child coroutine from cancelling the scope, so later chains can
     * still launch.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) } // CoroutineScope to manage coroutines


    /**
     * 开始任务链
     */
    fun startChain(activity: FragmentActivity, list: List<TaskType>, taskChainListener: TaskChainListener) {
        // Drops any leftover tasks from an earlier chain before the new list is queued.
        taskQueue.clear()
        listener = taskChainListener

        adBridge = SQAdBridge(activity)
        val tasks = StringBuffer()
        list.forEach {
            tasks.append("${it.name} ")
            taskQueue.offer(it)
        }
        AppLogger.log(TAG, "你的任务顺序为：$tasks")
        // Routes dialog events from TaskChainHelper back into completeTask for this activity.
        TaskChainHelper.setTaskDialogListener(ChainListenerAdapter(activity))
    }


    /**
     * 任务链内置的监听器适配器
     */
    private class ChainListenerAdapter(private val activity: FragmentActivity) : TaskDialogListener {


        override fun onTaskComplete(taskType: TaskType) {
            completeTask(activity, taskType)
        }

         override fun onDialogClosed(
             viewLayout: View,
             dialogFragment: DialogFragment,
             taskType: TaskType,
             isShow: Boolean,
        ) {
            // With an extended listener, a shown dialog is handed over and the task completes 1000
            // ms later; a dismiss only notifies and does not complete. Any other listener, or
            // none, completes at once.
            listener?.let { chainListener ->
                if (chainListener is TaskExtendedListener) {
                    if (isShow) {
                        chainListener.onDialogShow(viewLayout, dialogFragment)
                        viewLayout.postDelayed({ completeTask(activity, taskType) }, 1_000)
                    } else {
                        chainListener.onDialogDismiss()
                    }

                } else {
                    completeTask(activity, taskType)
                }
            } ?: completeTask(activity, taskType)
        }
    }

    /**
     * 开始下一个任务
     */
    fun runNextTask(activity: FragmentActivity) {
        // Because the head stays queued, calling this twice dispatches the same task twice.
        val task = taskQueue.peek()  // 只查看队首任务，不移除
        val buffer = StringBuffer()
        taskQueue.forEach {
            buffer.append("${it.name} ")
        }
        if (task != null) {
            AppLogger.log(TAG, task.name)
            when (task) {
                TaskType.INTERSTITIAL_1,
                TaskType.INTERSTITIAL_2,
                TaskType.INTERSTITIAL_3,
                -> {
                    showInterstitial(activity,task)

                }


                TaskType.RED_PACKET -> {
                    // A user who has already signed skips the dialog, and the chain advances
                    // straight away.
                    if (RedPacketDataManager.isOneSign()){
                        completeTask(activity, task)
                        return
                    }
                    NewUserRedPacketDialog.show(activity)
                }

                else -> {
                    // Other types are handed to the listener, which must call completeTask with
                    // that type or the chain stops here.
                    listener?.onTask(task)
                }
            }
        } else {
            AppLogger.log(TAG, "任务执行完成")
            // The finish callback is posted to the main dispatcher rather than called inline.
            scope.launch {
                listener?.onChainFinished()
            }
        }
    }

    /**
     * 处理任务完成
     */
     fun completeTask(
         activity: FragmentActivity,
         taskType: TaskType,
    ) {
        // Completions that do not match the head are ignored. With queue [INTERSTITIAL_1,
        // RED_PACKET], completeTask(RED_PACKET) does nothing, while completeTask(INTERSTITIAL_1)
        // removes it and starts RED_PACKET.
        taskQueue.peek()?.let {
            AppLogger.log(TAG, "当前任务类型：${taskType.name},准备执行下一个任务")
            AppLogger.log(TAG, "任务池中首个任务：${it.name}")
            if (it == taskType) {
                taskQueue.poll()
                runNextTask(activity)
            }
        }
    }


    // 常量TAG
    private const val TAG = "TaskChain"

    // 插屏广告
    private fun showInterstitial(activity: FragmentActivity,type: TaskType) {
        // If startChain has not set adBridge, no ad is shown and the chain waits here.
        adBridge?.startInterstitial(activity) {
                AppLogger.log(TAG, "插屏关闭：nextTask")
                completeTask(activity,type)
        }
    }

}
