/*
 * Draws three narrow bars near the bottom edge and picks new random heights for them on every
 * draw, so they bounce like a level meter. A RedrawTicker posted on the view's handler reposts
 * itself every 120 ms and invalidates the view, so onDraw runs again and again. Visibility changes
 * start or stop that loop, and each start removes any pending ticker first so that restarting does
 * not queue a second chain.
 */
package com.jallenia.drivingtest.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import java.util.Random
import unnamed.toColor

class MusicVisualizer : View {

    private val paint = Paint()
    private val random = Random()

    private val ticker = RedrawTicker()

    /**
     * This constructor does not post the ticker itself; the VISIBLE branch of
     * onWindowVisibilityChanged starts the redraw loop.
     */
    constructor(context: Context) : super(context) {
        MusicVisualizer(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // 执行绘制任务
        this.removeCallbacks(ticker)
        // Removing first keeps a single pending ticker.
        this.post(ticker)
    }

    // dp 转成 px
    private fun dpToPx(value: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    /**
     * Each bar is 40 plus a random value below max(height / 1.5 − 25, 1). For a 90 px view that is
     * 40 + [0, 35), so 40 to 74 px. The coerce keeps nextInt's bound positive on short views,
     * where every bar comes out at exactly 40.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 生成随机的 第一条 矩形高度
        val rect1Height = 40 + random.nextInt(((height / 1.5f).toInt() - 25).coerceAtLeast(1))

        // 生成随机的 第二条 矩形高度
        val rect2Height = 40 + random.nextInt(((height / 1.5f).toInt() - 25).coerceAtLeast(1))

        // 生成随机的 第三条 矩形高度
        val rect3Height = 40 + random.nextInt(((height / 1.5f).toInt() - 25).coerceAtLeast(1))

        // 设置画笔风格为填充
        paint.style = Paint.Style.FILL

        // 设置画笔颜色
        paint.color = "#70DA96".toColor()

        // 绘制音乐指示器
        canvas.drawRect(
            dpToPx(0).toFloat(),
            (height - rect1Height).toFloat(),
            dpToPx(7).toFloat(),
            (height - 15).toFloat(),
            paint
        )
        // Bars are 7 dp wide, starting at 0, 10 and 20 dp from the left. Each top sits at height
        // minus its random height, and each bottom sits 15 px above the view's bottom.
        canvas.drawRect(
            dpToPx(10).toFloat(),
            (height - rect2Height).toFloat(),
            dpToPx(17).toFloat(),
            (height - 15).toFloat(),
            paint
        )
        canvas.drawRect(
            dpToPx(20).toFloat(),
            (height - rect3Height).toFloat(),
            dpToPx(27).toFloat(),
            (height - 15).toFloat(),
            paint
        )

    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // 按需要是否展示、绘制
        when (visibility) {
            // INVISIBLE matches neither branch, so the ticker keeps running in that state.
            VISIBLE -> { // 当控件可见时绘制
                removeCallbacks(ticker)
                post(ticker)
            }

            GONE -> {//当控件不可见时停止绘制
                removeCallbacks(ticker)
            }
        }
    }

    private inner class RedrawTicker : Runnable {

        /**
         * The ticker reposts itself before invalidating, so redraws recur every 120 ms until
         * removeCallbacks drops the pending post.
         */
        override fun run() {

            // 递归间隔
            this@MusicVisualizer.postDelayed(this, 120)
            // 绘制
            invalidate()
        }
    }


}
