/*
 * Draws a NestedScrollView into one ARGB_8888 bitmap that is as wide as the view and as tall as
 * its children's heights added together.
 */
package com.jallenia.drivingtest.util

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.widget.NestedScrollView

/**
 * 将 [NestedScrollView] 的全部内容绘制成位图。
 */
object ScrollViewCapture {
    fun captureScrollView(scrollView: NestedScrollView): Bitmap {
        val childCount = scrollView.childCount
        var totalHeight = 0

        for (i in 0 until childCount) {
            val childView = scrollView.getChildAt(i)
            totalHeight += childView.height
        }

        // Bitmap.createBitmap throws if the width or the summed height is zero, so the view must
        // be laid out before this is called.
        val bitmap = Bitmap.createBitmap(
            scrollView.width,
            totalHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        scrollView.draw(canvas)
        return bitmap
    }
}
