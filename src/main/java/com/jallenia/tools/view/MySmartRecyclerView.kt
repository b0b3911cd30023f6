/*
 * A RecyclerView whose measured height is taken from its parent's current height, while its width
 * follows the usual default rules.
 */
package com.jallenia.tools.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * @title 自定义RecyclerView
 * @describe 高度固定为父布局的高度
 */
class MySmartRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        (parent as? ViewGroup)?.let { parentView ->
            val parentHeight = parentView.height
            // A parent that has not been laid out yet reports height 0, so this view measures 0
            // tall until a later pass.
            setMeasuredDimension(
                ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                parentHeight
            )
        }
    }
}
