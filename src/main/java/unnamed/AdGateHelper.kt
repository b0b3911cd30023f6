/*
 * Runs the action only while the activity is neither finishing nor destroyed.
 */
package unnamed

import android.app.Activity

/**
 * 页面仍在时才继续（广告与跳转之前的检查）
 */
object AdGateHelper {
    fun checkAndRun(activity: Activity, onSuccess: () -> Unit) {
        if (!activity.isFinishing && !activity.isDestroyed) onSuccess()
    }
}
