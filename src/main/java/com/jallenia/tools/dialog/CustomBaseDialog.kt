/*
 * Dialog subclass that remembers the view inflated by setContentView(int) and exposes setters for
 * window animation, gravity and width.
 */
package com.jallenia.tools.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

/**
 * 弹框基类：记下内容 View，设置窗口动画、位置与宽度
 */
open class CustomBaseDialog(context: Context, @StyleRes themeResId: Int) : Dialog(context, themeResId) {

    private var contentView: View? = null

    override fun setContentView(@LayoutRes layoutResID: Int) {
        // Inflated with no parent so the view can be kept; only this overload records it, so
        // content set as a View leaves getContentView null.
        val view = LayoutInflater.from(context).inflate(layoutResID, null)
        contentView = view
        super.setContentView(view)
    }

    fun getContentView(): View? = contentView

    fun setAnimStyle(@StyleRes animStyle: Int) {
        window?.setWindowAnimations(animStyle)
    }

    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    fun setWidth(width: Int) {
        // The attributes are assigned back so the window applies the new width.
        window?.let { it.attributes = it.attributes.apply { this.width = width } }
    }
}
