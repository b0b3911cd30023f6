/*
 * Vertical index strip that draws the label 热门 and then A to Z in equal rows. Touching or dragging
 * reports the row under the finger to the listener and shows its label in an optional overlay.
 * Lifting the finger hides the overlay. The owner sets a navigation bar height, which is taken off
 * the height the rows can use.
 */
package com.jallenia.drivingtest.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class SideIndexBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnLetterChangeListener {
        fun onLetterChanged(letter: String, index: Int)
        fun onIndexReleased()
    }

    private val items = listOf("热门") + ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private var overlayView: TextView? = null
    private var listener: OnLetterChangeListener? = null
    private var navigationBarHeight = 0
    private var currentIndex = -1

    /**
     * For example, a 1000px view with a 100px bar gives 900 / 27 ≈ 33.3px per row. The floor of 1
     * keeps the result positive.
     */
    private val itemHeight: Float
        get() = (height - navigationBarHeight).coerceAtLeast(1).toFloat() / items.size

    fun setNavigationBarHeight(height: Int) {
        navigationBarHeight = height
        invalidate()
    }

    fun setOverlayView(overlay: TextView): SideIndexBar {
        overlayView = overlay
        overlay.visibility = GONE
        return this
    }

    fun setOnLetterChangeListener(listener: OnLetterChangeListener): SideIndexBar {
        this.listener = listener
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Placing the baseline at 0.7 of each row roughly centres the glyphs vertically.
        items.forEachIndexed { i, item -> canvas.drawText(item, width / 2f, itemHeight * (i + 0.7f), paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Clamping means that dragging above or below the strip keeps reporting the first
                // or last item.
                val index = (event.y / itemHeight).toInt().coerceIn(0, items.size - 1)
                // Only a change of row notifies, so moving within one row sends no repeat
                // callbacks.
                if (index != currentIndex) {
                    currentIndex = index
                    overlayView?.apply {
                        text = items[index]
                        visibility = VISIBLE
                    }
                    listener?.onLetterChanged(items[index], index)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Resetting to -1 lets the next touch report its row even when it is the same one.
                currentIndex = -1
                overlayView?.visibility = GONE
                listener?.onIndexReleased()
            }
        }
        return true
    }
}
