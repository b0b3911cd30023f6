/*
 * Builds and shows a dialog at once that asks the user to open system settings for usage access,
 * then returns it.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 引导去系统设置开启权限的弹窗
 */
object DialogHelper {
    fun showSettingGuide(activity: Activity, onGoSetting: () -> Unit): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle("开启权限")
            .setMessage("查看流量统计需要开启“使用情况访问权限”，是否前往设置？")
            .setNegativeButton("取消", null)
            .setPositiveButton("去设置") { _, _ -> onGoSetting() }
            .show()
}
