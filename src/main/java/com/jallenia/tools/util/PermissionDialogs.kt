/*
 * Shows a top-anchored dialog with a permission type's title and content, and returns it so the
 * caller can dismiss it when the request finishes.
 */
package com.jallenia.tools.util

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.TextView
import com.jallenia.tools.R
import com.jallenia.tools.model.PermissionTypeEnum

/**
 * 申请权限时在顶部说明用途，权限结果回来后关闭
 */
object PermissionDialogs {
    fun showPermissionTip(activity: Activity, type: PermissionTypeEnum): Dialog =
        Dialog(activity, R.style.DialogStyle).apply {
            setContentView(TextView(activity).apply {
                text = "${type.title}\n${type.content}"
                setBackgroundResource(R.drawable.shape_permission_tips)
                // Padding values are raw pixels, not dp.
                setPadding(40, 30, 40, 30)
            })
            window?.setGravity(Gravity.TOP)
            show()
        }
}
