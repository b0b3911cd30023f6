package com.jallenia.tools.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @title 网格布局item间距装饰
 *
 * @param spanCount 列数
 * @param topOffset 顶部偏移量，第一行则该项不生效
 * @param spacing 令左、右间距之和相等
 */
class NewGridDividerItemDecoration(
    private val spanCount: Int,
    private val topOffset: Int,
    private val spacing: Int,
): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPosition = parent.getChildAdapterPosition(view)

        //列
        val column = childPosition % spanCount

        //根据 spacing = column*left + (1+column)*right ,令left+right == spacing,推导出下面公式
        outRect.left = column * spacing / spanCount
        // With spanCount 3 and spacing 30, the columns get 0/20, 10/10 and 20/0. Each item loses
        // 20, and every gap is 30.
        outRect.right = spacing - (column + 1) * spacing / spanCount

        // The first row gets no top offset.
        if (childPosition >= spanCount) {
            outRect.top = topOffset
        }
    }
}
