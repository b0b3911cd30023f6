/*
 * Turns a vertical RecyclerView into a wheel picker. The height is fixed to visibleCount rows,
 * padding lets the first and last rows reach the middle, and a LinearSnapHelper settles on the row
 * nearest the center. When scrolling stops, the snapped row's adapter position goes to the
 * listener. Instances come only from Builder, which defaults to three rows.
 */
package com.jallenia.tools.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 滚轮选择：竖直列表显示 visibleCount 项，停下时中间一项对齐并回调它的位置
 */
class PickerLayoutManager private constructor(context: Context, private val visibleCount: Int) :
    LinearLayoutManager(context, VERTICAL, false) {

    interface OnPickerListener {
        fun onPicked(recyclerView: RecyclerView, position: Int)
    }

    private val snapHelper = LinearSnapHelper()
    private var recyclerView: RecyclerView? = null
    private var listener: OnPickerListener? = null

    fun setOnPickerListener(listener: OnPickerListener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        // Rows are drawn in the padding area too, so the rows above and below the center stay
        // visible.
        view.clipToPadding = false
        snapHelper.attachToRecyclerView(view)
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        if (state.itemCount > 0) {
            // Row 0 is measured and its height is used for every row.
            val item = recycler.getViewForPosition(0)
            measureChildWithMargins(item, widthSpec, heightSpec)
            val itemHeight = item.measuredHeight
            recycler.recycleView(item)
            // 首末两项也能停在中间
            val padding = itemHeight * (visibleCount / 2)
            // Example: 5 rows of 40 px give 80 px of padding top and bottom and a 200 px height;
            // an even count such as 4 rounds the half down to 1 row.
            recyclerView?.setPadding(0, padding, 0, padding)
            setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), itemHeight * visibleCount)
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
        }
    }

    /**
     * With auto-measure off, RecyclerView calls the onMeasure above.
     */
    override fun isAutoMeasureEnabled(): Boolean = false

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // When no view is snapped, as with an empty list, no callback is made.
            val picked = snapHelper.findSnapView(this) ?: return
            recyclerView?.let { listener?.onPicked(it, getPosition(picked)) }
        }
    }

    class Builder(private val context: Context) {
        private var visibleCount = 3

        fun setVisibleCount(count: Int) = apply { visibleCount = count }

        fun build() = PickerLayoutManager(context, visibleCount)
    }
}
