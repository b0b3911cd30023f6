/*
 * Computes spacing offsets for items in a grid or staggered grid. It reads the span count from the
 * RecyclerView's layout manager on every call. An optional header at position 0 is skipped, and
 * the positions after it shift down by one. includeEdge decides whether the outer edges and the
 * first row also get spacing.
 */
package com.jallenia.drivingtest.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingItemDecoration : ItemDecoration() {

    private var spanCount = 0
    private var spacing = 0
    private var includeEdge = false
    private var hasHeader = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Falls back to a single column for any other layout manager, so the column is then always
        // 0.
        spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount
            ?: (parent.layoutManager as? StaggeredGridLayoutManager)?.spanCount ?: 1
        var position = parent.getChildAdapterPosition(view) // item position
        if (hasHeader) {
            if (position == 0) {
                return
            }
            // Shifting down makes the first item after the header land in column 0 and in the
            // first row.
            --position
        }
        val column = position % spanCount // item column
        if (includeEdge) {
            // With edges, the outer sides get the full spacing. For example, with spacing 30 and
            // spanCount 3, the columns get left/right 30/10, 20/20 and 10/30, so each inner gap is
            // also 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // Without edges, the outer sides get 0 and inner gaps add up to spacing. With 30 and
            // 3, the columns get 0/20, 10/10 and 20/0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
