/*
 * Adds grid spacing between columns and below every item.
 */
package com.jallenia.tools.wallpaper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：列间与行间各留space
 */
class SpaceItemVideoAdDecoration(private val adapter: VideoAdAdapter?, private val space: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // No offsets without an adapter, or for a view not bound to a position.
        if (adapter == null || position < 0) return
        val column = position % spanCount
        // Even split: space 12 over 2 columns gives left/right 0/6 and 6/0.
        outRect.left = space * column / spanCount
        outRect.right = space - space * (column + 1) / spanCount
        outRect.bottom = space
    }
}
