/*
 * A centred dialog with a title and a close icon, using the ui_common_close_dialog layout. Callers
 * put their layout into ll_ui_container through setContentLayout, which also makes the close icon
 * dismiss the dialog, and set the title with showTitle. Views are looked up lazily, after init has
 * set the content.
 */
package com.jallenia.tools.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.jallenia.tools.R
import com.jallenia.tools.util.ViewClickUtil

/**
 * 居中弹框，有标题文本
 */
class CommonCloseDialog(
    context: Context,
    @StyleRes themeResId: Int = R.style.CommonCloseDialogTheme
) : CustomBaseDialog(context, themeResId) {

    private val container by lazy {
        findViewById<ViewGroup>(R.id.ll_ui_container)
    }

    private val titleView by lazy {
        findViewById<TextView?>(R.id.tv_ui_title)
    }

    private val closeView by lazy {
        findViewById<View?>(R.id.iv_close)
    }

    init {
        setContentView(R.layout.ui_common_close_dialog)
        setAnimStyle(DialogAnimStyles.iosAnimStyle)   // 默认动画
        setGravity(Gravity.CENTER)          // 默认居中
    }

    private fun addToContainer(view: View) {
        container?.addView(view)
    }

    /* ---- 对外扩展 ---- */
    fun setContentLayout(@LayoutRes layoutId: Int) {
        // Each call appends another child rather than replacing earlier content.
        addToContainer(LayoutInflater.from(context).inflate(layoutId, container, false))
        // The close icon only dismisses the dialog once setContentLayout has run; before that this
        // class gives it no click handler.
        closeView?.let {
            ViewClickUtil.click(it) {
                dismiss()
            }
        }
    }

    fun showTitle( title: CharSequence?) {
        // A null title leaves the TextView empty. Nothing happens if the layout lacks tv_ui_title.
        titleView?.text = title
    }
}
