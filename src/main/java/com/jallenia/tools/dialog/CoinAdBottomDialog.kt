/*
 * A centred dialog using the ui_coin_ad_bottom_dialog layout and the iOS-style animation. Callers
 * add their own layout into its ll_ui_container through inflateContent.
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

/**
 * 金币广告弹框
 */
class CoinAdBottomDialog(
    context: Context,
    @StyleRes themeResId: Int = R.style.CommonCloseDialogTheme
) :
    CustomBaseDialog(context, themeResId) {

    /**
     * Looked up lazily on first use, after init has set the content view.
     */
    private val container by lazy {
        findViewById<ViewGroup>(R.id.ll_ui_container)
    }

    init {
        setContentView(R.layout.ui_coin_ad_bottom_dialog)
        setAnimStyle(DialogAnimStyles.iosAnimStyle)   // 默认动画
        setGravity(Gravity.CENTER)          // 默认居中
    }

    /* ---- 对外扩展 ---- */
    fun inflateContent(@LayoutRes layoutId: Int) =
        addToContainer(LayoutInflater.from(context).inflate(layoutId, container, false))

    /**
     * The view is inflated against container without attaching, so the container's layout params
     * apply. If the layout has no ll_ui_container, the view is dropped.
     */
    private fun addToContainer(view: View) {
        container?.addView(view)
    }
}
