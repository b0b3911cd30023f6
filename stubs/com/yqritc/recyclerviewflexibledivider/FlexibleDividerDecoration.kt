// Stand-in for the flexible divider library (com.yqritc.recyclerviewflexibledivider), written from this app's calls.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FlexibleDividerDecoration(b: Builder<*>, private val vertical: Boolean) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = b.color }
    private val sizeProvider = b.sizeProvider
    private val showLast = b.showLast
    private val margin = b.margin

    private fun size(pos: Int, parent: RecyclerView): Int {
        val count = parent.adapter?.itemCount ?: 0
        if (pos == RecyclerView.NO_POSITION || (!showLast && pos >= count - 1)) return 0
        return sizeProvider.dividerSize(pos, parent)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val size = size(parent.getChildAdapterPosition(view), parent)
        if (vertical) outRect.set(0, 0, size, 0) else outRect.set(0, 0, 0, size)
    }

    /**
     * This stub places dividers only after each child of a plain linear list, unlike the library,
     * which also handles grid and reversed layouts.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val size = size(parent.getChildAdapterPosition(child), parent)
            if (size <= 0) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            if (vertical) {
                val left = child.right + lp.rightMargin + child.translationX
                c.drawRect(left, (parent.paddingTop + margin).toFloat(), left + size,
                    (parent.height - parent.paddingBottom - margin).toFloat(), paint)
            } else {
                val top = child.bottom + lp.bottomMargin + child.translationY
                c.drawRect((parent.paddingLeft + margin).toFloat(), top,
                    (parent.width - parent.paddingRight - margin).toFloat(), top + size, paint)
            }
        }
    }

    fun interface SizeProvider {
        fun dividerSize(position: Int, parent: RecyclerView): Int
    }

    @Suppress("UNCHECKED_CAST")
    open class Builder<T : Builder<T>>(context: Context) {
        /**
         * The default is a light gray paint, and the context is never read, unlike the library,
         * which by default draws the theme's listDivider drawable.
         */
        internal var color = Color.LTGRAY
        internal var sizeProvider = SizeProvider { _, _ -> 2 }
        internal var showLast = false
        internal var margin = 0

        private fun self(block: () -> Unit): T { block(); return this as T }
        fun color(color: Int) = self { this.color = color }
        fun size(size: Number) = self { sizeProvider = SizeProvider { _, _ -> size.toInt() } }
        fun sizeProvider(provider: SizeProvider) = self { sizeProvider = provider }
        fun showLastDivider() = self { showLast = true }
    }
}

class HorizontalDividerItemDecoration(b: Builder) : FlexibleDividerDecoration(b, false) {
    class Builder(context: Context) : FlexibleDividerDecoration.Builder<Builder>(context) {
        fun margin(margin: Number) = apply { this.margin = margin.toInt() }
        fun build() = HorizontalDividerItemDecoration(this)
    }
}

class VerticalDividerItemDecoration(b: Builder) : FlexibleDividerDecoration(b, true) {
    class Builder(context: Context) : FlexibleDividerDecoration.Builder<Builder>(context) {
        fun build() = VerticalDividerItemDecoration(this)
    }
}
