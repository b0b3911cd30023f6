/*
 * Adds dialog show and dismiss callbacks to TaskChainListener; implementers still receive onTask
 * and may override onChainFinished.
 */
package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * 任务链扩展监听：弹窗任务被跳过时先交给宿主展示（随后继续任务链），进入红包页时弹窗关闭
 */
interface TaskExtendedListener : TaskChainListener {
    fun onDialogShow(viewLayout: View, dialogFragment: DialogFragment)

    fun onDialogDismiss()
}
