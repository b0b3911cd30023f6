/*
 * Draws a circular progress ring made of a background drawable, a round-capped arc and a small
 * outlined knob at the arc's leading end. The arc starts at 12 o'clock and sweeps clockwise.
 * Colours, stroke width and background come from styled attributes in init, which also builds both
 * paints. setStateProgress starts a decelerating ValueAnimator whose updates set sweepAngle and
 * progress and then invalidate; onDraw reads sweepAngle to place the arc and the knob. onMeasure
 * forces a square, which onDraw relies on when it uses width for both knob coordinates.
 */
package com.jallenia.drivingtest.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.jallenia.drivingtest.R.styleable
import com.jallenia.drivingtest.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import com.core.util.DensityUtils

class MyCircularProgress(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    private var arcPaint: Paint? = null
    private var knobPaint: Paint? = null
    private var sweepAngle = 0
    private var strokeWidth = 0f
    private var animator: ValueAnimator? = null
    var progress = 0
        private set

    init {
        // Attributes are read by index, meaning by position in the MyCircularProgress styleable
        // array, so reordering that declaration changes what each call reads.
        val typedArray = context.obtainStyledAttributes(attrs, styleable.MyCircularProgress)
        val backgroundDrawable =
            typedArray.getDrawable(0) ?: ContextCompat.getDrawable(context, R.drawable.icon_sbj_one_bt9)  // 使用默认背景

        val progressColor = typedArray.getColor(
            1, Color.parseColor("#FF2B18")
        )
        val knobColor = typedArray.getColor(
            3, Color.parseColor("#FF2B18")
        )

        // The stroke width defaults to DensityUtils.dp(10f). The same value insets the arc and
        // sets the knob radius.
        strokeWidth = typedArray.getDimension(
            2, DensityUtils.dp(10f)
        )
        background = backgroundDrawable
        typedArray.recycle()

        // createPaint never returns null, so every safe-call apply runs. The knob is an outline 6
        // px wide.
        knobPaint = createPaint(knobColor)?.apply {
            strokeWidth = 6f
        }?.apply {
            style = Paint.Style.STROKE
        }
        arcPaint = createPaint(progressColor)?.apply {
            strokeWidth = this@MyCircularProgress.strokeWidth
        }?.apply {
            style = Paint.Style.STROKE
        }?.apply {
            color = progressColor
        }?.apply {
            strokeCap = Paint.Cap.ROUND
        }
    }

    private fun createPaint(color: Int): Paint? {
        return Paint().apply {
            isAntiAlias = true
            this.color = color
        }
    }

    /**
     * The duration scales with the target: 50 gives 50 * 3000 / 100 = 1500 ms, 100 gives 3000 ms
     * and 0 gives 0 ms.
     */
    private fun startAnimation(progress: Int) {
        animator = ValueAnimator.ofFloat(1f).apply {
            duration = (progress * 3000 / 100).toLong()
            interpolator = DecelerateInterpolator()

            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                // progress * 360 / 100 uses integer division before the float scaling, so a target
                // of 33 ends at 118 degrees and 50 ends at 180.
                sweepAngle = (progress * 360 / 100 * animatedValue).toInt()
                // This tracks the animation fraction scaled to 100, so it reaches 100 at the end
                // of every run whatever target was passed.
                this@MyCircularProgress.progress = (animatedValue * 100).toInt()
                invalidate()
            }

            start()
        }
    }

    /**
     * The arc bounds are inset by half the stroke, so the stroke, which is drawn centred on the
     * path, stays inside the view. -90 degrees is 12 o'clock, and a positive sweep runs clockwise.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制进度圆弧
        canvas.drawArc(
            0f + strokeWidth / 2,
            0f + strokeWidth / 2,
            width - strokeWidth / 2,
            height - strokeWidth / 2,
            -90f,
            sweepAngle.toFloat(),
            false,
            arcPaint!!
        )

        // 绘制进度圆点
        val knobX = (width / 2 + (width / 2 - strokeWidth / 2 - 2) * cos(
            (sweepAngle - 90) * Math.PI / 180
        )).toFloat()
        // The knob sits on a circle 2 px inside the arc's centre line, at angle sweepAngle − 90.
        // With width 200 and stroke 20 that radius is 100 − 10 − 2 = 88, so at sweep 0 the knob is
        // at (100, 12). Both coordinates use width as the centre, which is correct only because
        // onMeasure makes the view square.
        val knobY = (width / 2 + (width / 2 - strokeWidth / 2 - 2) * sin(
            (sweepAngle - 90) * Math.PI / 180
        )).toFloat()
        // The knob radius is half the stroke, drawn as an outline with knobPaint.
        canvas.drawCircle(
            knobX, knobY, strokeWidth / 2, knobPaint!!
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 保证宽高一致（正方形）
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // The smaller of the two spec sizes is used for both sides; the spec modes are ignored.
        val size = min(widthSize, heightSize)
        setMeasuredDimension(size, size)  // 强制宽高一致
    }

    /**
     * The value is a percentage: 100 ends at a full circle and 50 at a half circle.
     */
    fun setStateProgress(progress: Int) {
        startAnimation(progress)
    }
}
