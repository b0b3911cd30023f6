package com.jallenia.tools.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 滚轮选择器的布局：竖向列表，高为visibleCount项，停下时居中的一项为选中项
 */
class PickerLayoutManager private constructor(context: Context, private val visibleCount: Int) :
    LinearLayoutManager(context, VERTICAL, false) {

    interface OnPickerListener {
        fun onPicked(recyclerView: RecyclerView, position: Int)
    }

    private val snapHelper = LinearSnapHelper()
    private var recyclerView: RecyclerView? = null
    private var listener: OnPickerListener? = null

    fun setOnPickerListener(listener: OnPickerListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        snapHelper.attachToRecyclerView(view)
    }

    override fun isAutoMeasureEnabled(): Boolean = false

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        if (state.itemCount == 0) return super.onMeasure(recycler, state, widthSpec, heightSpec)
        val item = recycler.getViewForPosition(0)
        measureChildWithMargins(item, 0, 0)
        setMeasuredDimension(chooseSize(widthSpec, item.measuredWidth, 0), chooseSize(heightSpec, item.measuredHeight * visibleCount, 0))
        recycler.recycleView(item)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        val view = recyclerView ?: return
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            snapHelper.findSnapView(this)?.let { listener?.onPicked(view, getPosition(it)) }
        }
    }

    class Builder(private val context: Context) {
        private var visibleCount = 3

        fun setVisibleCount(count: Int) = apply { visibleCount = count }

        fun build() = PickerLayoutManager(context, visibleCount)
    }
}
