/*
 * Item decoration that reserves a strip below each child and paints it light grey between the
 * parent's paddings.
 */
package com.jallenia.drivingtest.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

/**
 * 列表项之间的细分割线
 */
class DividerItemDecoration(context: Context) : ItemDecoration() {

    /**
     * The height is one pixel per whole unit of density, with a floor of 1px. For example, density
     * 2.75 truncates to 2px, and 0.75 rises to 1px.
     */
    private val dividerHeight = context.resources.displayMetrics.density.toInt().coerceAtLeast(1)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#EDEDED") }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The strip starts at the child's bottom edge, inside the space that getItemOffsets
            // added.
            val top = child.bottom.toFloat()
            canvas.drawRect(left, top, right, top + dividerHeight, paint)
        }
    }
}
