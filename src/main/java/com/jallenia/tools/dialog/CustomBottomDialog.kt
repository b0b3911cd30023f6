/*
 * A dialog pinned to the bottom of the screen at full screen width, using the bottom slide
 * animation. Callers add a layout into its ll_bottom_container through inflateContent.
 */
package com.jallenia.tools.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.jallenia.tools.R
import com.didichuxing.doraemonkit.util.ScreenUtils

/**
 * 底部弹框
 */
class CustomBottomDialog(
    context: Context,
    @StyleRes themeResId: Int = R.style.BaseDialogTheme
) : CustomBaseDialog(context, themeResId) {

    /**
     * Resolved lazily on first use, after init has set dialog_bottom as the content view.
     */
    private val container by lazy {
        findViewById<ViewGroup>(R.id.ll_bottom_container)
    }

    init {
        setContentView(R.layout.dialog_bottom)
        setAnimStyle(DialogAnimStyles.bottomAnimStyle)   // 默认动画
        setGravity(Gravity.BOTTOM)                                 // 默认底部
        // Uses the screen width in pixels from ScreenUtils, so the dialog spans the whole screen
        // width.
        setWidth(ScreenUtils.getScreenWidth())                 // 满宽
    }

    /* ---- 对外扩展接口 ---- */

    fun inflateContent(@LayoutRes layoutId: Int) =
        addToContainer(LayoutInflater.from(context).inflate(layoutId, container, false))

    /**
     * Content is inflated against container without attaching, so its layout params fit the
     * container. If the layout has no ll_bottom_container, the view is not added.
     */
    private fun addToContainer(view: View) {
        container?.addView(view)
    }

}
