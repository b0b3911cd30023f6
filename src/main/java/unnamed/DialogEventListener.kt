/*
 * Callbacks for showing a DialogFragment with a given view and for dismissing it.
 */
package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment

interface DialogEventListener : BaseEventListener {

    fun showDialogView(view: View, dialog: DialogFragment)

    // 隐藏掉弹窗
    fun dismissDialog()
}
