/*
 * The subclass fills in the content inside initView. The layout id survives recreation through the
 * saved state, but the FragmentManager does not, so after a restore initView receives null for it.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 红包弹窗基类：透明背景，加载给定布局后交给子类 initView
 */
abstract class QQClearDialog() : DialogFragment() {
    private var layoutId = 0
    private var manager: FragmentManager? = null

    /**
     * The framework uses the no-argument primary constructor when it recreates the fragment, which
     * leaves layoutId at 0 until onCreateView reads the saved value.
     */
    constructor(layoutId: Int, manager: FragmentManager) : this() {
        this.layoutId = layoutId
        this.manager = manager
    }

    abstract fun initView(viewLayout: View, manager: FragmentManager?)

    fun setOutsideCancelable(cancelable: Boolean) {
        // This sets DialogFragment.isCancelable, which controls back-press dismissal and, through
        // the dialog, outside-touch dismissal together.
        isCancelable = cancelable
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("qq_clear_dialog_layout_id", layoutId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A restored value wins when it is present; otherwise the constructor value is kept as the
        // default.
        savedInstanceState?.let { layoutId = it.getInt("qq_clear_dialog_layout_id", layoutId) }
        // When the fragment has no dialog, the null-aware calls skip setting the background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(layoutId, container, false).also { initView(it, manager) }
    }
}
