/*
 * Gives grid items equal-width horizontal offsets and, from the second row down, a fixed top gap.
 * The column comes from adapter position modulo spanCount.
 */
package com.jallenia.drivingtest.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

/**
 * 网格水平、垂直间隙分割线
 */
class GridDividerItemDecoration(
    private val spanCount: Int,
    private val verticalSpacing: Int,
    private val totalSpacing: Int
) :
    ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        val col = pos % spanCount
        // The two sides of each item add up to totalSpacing*(spanCount-1)/spanCount, so every
        // column keeps the same width. For example, with spanCount 3 and totalSpacing 30, column 0
        // gets 0/20, column 1 gets 10/10 and column 2 gets 20/0, which leaves a 30 gap between
        // neighbours.
        outRect.left = col * totalSpacing / spanCount //  左间隔
        outRect.right = totalSpacing - (col + 1) * totalSpacing / spanCount // 右间隔
        if (pos >= spanCount) {
            outRect.top = verticalSpacing
        }
    }
}
