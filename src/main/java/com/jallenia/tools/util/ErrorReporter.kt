/*
 * Shows a full-screen Lottie loading dialog and keeps at most one in loadingDialog. showLoading
 * first dismisses any dialog it already holds, and dismissLoading dismisses and clears that
 * reference.
 */
package com.jallenia.tools.util

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.tools.R

/**
 * 全屏Lottie加载弹窗
 */
object ErrorReporter {
    private var loadingDialog: Dialog? = null

    /**
     * 隐藏请求框
     */
    fun dismissLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
    }

    /**
     * 弹出请求框
     */
    fun showLoading(context: Context) {
        dismissLoading()
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_loading3, null)
        val animationView = dialogView.findViewById<LottieAnimationView>(R.id.iv_turn)
        animationView.playAnimation()

        loadingDialog = Dialog(context, R.style.MyLoadingDialogStyle).apply {
            // Neither back nor an outside tap closes it, so only dismissLoading removes it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(dialogView)
        }
        // Setting the window attributes to MATCH_PARENT makes the dialog cover the whole screen.
        // This runs after setContentView and before show.
        loadingDialog?.window?.let { window ->
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.CENTER)
            window.attributes = lp
        }
        loadingDialog?.show()
    }
}
