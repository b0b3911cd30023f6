/*
 * Shows an alert with a success or failure message for setting the wallpaper and returns it.
 */
package com.jallenia.tools.wallpaper

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

/**
 * 设置壁纸的结果提示
 */
object ResultDialogUtil {
    fun show(activity: Activity, success: Boolean): Dialog =
        AlertDialog.Builder(activity).setMessage(if (success) "壁纸设置成功" else "壁纸设置失败").show()
}
