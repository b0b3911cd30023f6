/*
 * Spaces RecyclerView items into a grid and paints the gaps: offsets reserve room between columns
 * and above every row but the first, and onDraw fills those gaps with the paint color.
 */
package com.jallenia.tools.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格分隔：列间距 horizontalSpace、行间距 verticalSpace，间隙涂 color
 */
class GridDividerItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    /**
     * Layout managers other than a grid count as one column.
     */
    private fun spanCount(parent: RecyclerView) = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = spanCount(parent)
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // Splits horizontalSpace so every column loses the same width: with space 30 and 3
        // columns, left/right are 0/20, 10/10 and 20/0, leaving 30 between neighbours.
        outRect.left = column * horizontalSpace / spanCount
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
        if (position >= spanCount) outRect.top = verticalSpace
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Fills the band above each child, widened by horizontalSpace on both sides, then the
            // strip on its right.
            c.drawRect(child.left.toFloat() - horizontalSpace, child.top.toFloat() - verticalSpace,
                child.right.toFloat() + horizontalSpace, child.top.toFloat(), paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), child.right.toFloat() + horizontalSpace,
                child.bottom.toFloat(), paint)
        }
    }
}
