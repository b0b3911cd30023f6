/*
 * Builds and shows a location-permission prompt in a fragment's activity. Its close, decline and
 * allow views are wired to the caller's refuse or agree callbacks, and each callback is followed
 * by dismissing the dialog. An ad slot, if the layout has one, is filled through the fragment's
 * loadBanner. The dialog is returned so the caller can dismiss it later.
 */
package com.jallenia.tools.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseFragment
import unnamed.AdManager

/**
 * @title 定位权限dialog
 */
@SuppressLint("SetTextI18n")
object LocationPermissionDialog {

    /**
     * ivClose and tv_not_allow behave the same way: refuse runs, then the dialog is dismissed.
     */
    private fun onCloseClick(refuse: () -> Unit, dialog: Dialog, view: View) {
        refuse()
        dialog.dismiss()
    }

    private fun onNotAllowClick(refuse: () -> Unit, dialog: Dialog, view: View) {
        refuse()
        dialog.dismiss()
    }

    private fun onAllowClick(agree: () -> Unit, dialog: Dialog, view: View) {
        agree()
        dialog.dismiss()
    }

    fun showLocationPermissionDialog(fragment: BaseFragment<*>, refuse: () -> Unit, agree: () -> Unit): Dialog {
        val dialog = Dialog(fragment.requireActivity(), R.style.NormalDialogStyle)
        val view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.dialog_permission_location, null)
        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            onCloseClick(refuse, dialog, it)
        }
        view.findViewById<View>(R.id.tv_not_allow).setOnClickListener {
            onNotAllowClick(refuse, dialog, it)
        }
        view.findViewById<View>(R.id.tv_allow).setOnClickListener {
            onAllowClick(agree, dialog, it)
        }

        // The ad container is looked up as nullable, so a layout without fl_ad skips the banner.
        view.findViewById<FrameLayout?>(R.id.fl_ad)?.let {
            fragment.loadBanner(it)
        }

        dialog.setContentView(view)
        val window = dialog.window
        window?.let {
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        // Back or an outside tap closes the dialog without calling refuse or agree.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }
}
