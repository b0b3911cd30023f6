/*
 * Keeps a single TaskDialogListener and forwards task and dialog completion to it. A later set
 * replaces the earlier listener, and calls made before any set do nothing.
 */
package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment
import com.jallenia.startover_lib.taskchain.TaskType

/**
 * 任务链与红包弹窗、红包页之间的桥：TaskChain 开始时设置监听
 */
object TaskChainHelper {
    private var listener: TaskDialogListener? = null

    fun setTaskDialogListener(listener: TaskDialogListener) {
        this.listener = listener
    }

    /**
     * 弹窗任务结束：jump 为 true 表示跳过（弹窗交给宿主展示后继续任务链）
     */
    fun completeTask(dialog: View, dialogFragment: DialogFragment, task: TaskType, jump: Boolean) {
        // jump is passed as the listener's isShow argument.
        listener?.onDialogClosed(dialog, dialogFragment, task, jump)
    }

    fun complete(task: TaskType) {
        listener?.onTaskComplete(task)
    }
}
