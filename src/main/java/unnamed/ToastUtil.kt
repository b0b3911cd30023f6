/*
 * Shows short toasts from any thread. It posts each one to a handler on the main looper and uses
 * the application context.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.didichuxing.doraemonkit.util.Utils

/**
 * 短提示，可在任意线程调用
 */
object ToastUtil {
    private val handler = Handler(Looper.getMainLooper())

    fun show(msg: String) {
        handler.post { Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show() }
    }

    fun showToast(msg: String) = show(msg)
}
