package com.jallenia.base.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.jallenia.base.R

/**
 * 加载弹窗
 */
object LoadingUtils {
    private var loadingDialog: Dialog? = null

    fun showLoadingDialog(context: Context, msg: String) {
        closeDialog()
        val view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null)
        view.findViewById<TextView>(R.id.loading_dialog_txt).text = msg
        loadingDialog = Dialog(context, R.style.MyLoadingDialogStyle).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            setContentView(view)
            show()
        }
    }

    fun closeDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
