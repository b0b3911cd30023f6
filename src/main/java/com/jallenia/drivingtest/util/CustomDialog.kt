/*
 * Shows a full-screen dialog in the customDialogStyle theme, by default with a translucent status
 * bar and the content behind dimmed to 0.5.
 */
package com.jallenia.drivingtest.util

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import com.jallenia.drivingtest.R

@Suppress("DEPRECATION", "OverridingDeprecatedMember")
class CustomDialog(context: Context) : Dialog(context, R.style.customDialogStyle) {
    private var translucentStatus = true
    private var dimAmount = 0.5f

    override fun show() {
        val window = window
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (translucentStatus) {
                it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            it.setDimAmount(dimAmount)
        }
        // The window settings are applied before super.show(), so the dialog already uses them
        // when it first appears.
        super.show()
    }
}
