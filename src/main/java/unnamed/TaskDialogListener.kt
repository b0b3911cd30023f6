/*
 * Callbacks for the end of a dialog or page task; TaskChainHelper passes its jump flag as isShow.
 */
package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment
import com.jallenia.startover_lib.taskchain.TaskType

/**
 * 任务链中弹窗、页面的结束回调
 */
interface TaskDialogListener {
    fun onTaskComplete(taskType: TaskType)

    fun onDialogClosed(viewLayout: View, dialogFragment: DialogFragment, taskType: TaskType, isShow: Boolean)
}
