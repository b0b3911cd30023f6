/*
 * Shows a dialog with a message text and holds it in loadingDialog until dismissLoading dismisses
 * and clears it.
 */
package com.jallenia.tools.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.jallenia.tools.R

/**
 * @title Loading弹窗管理类
 */
object LoadingDialogManager {
    private var loadingDialog: Dialog? = null

    /**
     * 隐藏请求框
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * 弹出请求框
     */
    fun showLoading(context: Context, msg: String) {
        // Any dialog already held is not dismissed here. The field is simply overwritten with the
        // new one.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_loading1, null)
        val tipTextView = dialogView.findViewById<TextView>(R.id.tipTextView)
        tipTextView.text = msg
        loadingDialog = Dialog(context, R.style.MyLoadingDialogStyle).apply {
            // Back may cancel it, but that does not clear loadingDialog. Outside taps do not close
            // it.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            setContentView(dialogView)
        }
        loadingDialog?.show()
    }
}
