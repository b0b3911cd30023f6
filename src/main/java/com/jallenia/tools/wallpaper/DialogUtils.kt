/*
 * Shows the permission tips layout in a DialogStyle dialog and returns it, already shown, for the
 * caller to dismiss.
 */
package com.jallenia.tools.wallpaper

import android.app.Dialog
import android.content.Context
import com.jallenia.tools.R

object DialogUtils {

    /**
     * 申请存储权限时的说明弹窗
     */
    fun showPermissionTipsDialog(context: Context): Dialog =
        Dialog(context, R.style.DialogStyle).apply {
            setContentView(R.layout.dialog_permission_tips)
            show()
        }
}
