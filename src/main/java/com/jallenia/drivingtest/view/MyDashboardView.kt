/*
 * Draws a gauge centred in the view. It has an optional filled centre disc, a background arc, a
 * progress arc covering percent/100 of the gauge's sweep, and a caption plus a value text mapped
 * onto startNum..maxNum. Each constructor builds a DashboardViewAttr and then runs initialize,
 * which copies the config into fields and creates the paints. onSizeChanged records the size and
 * rebuilds the arc rectangle and the optional sweep gradient. setPercent animates percent from
 * oldPercent to the new target and invalidates on every frame, and onDraw translates the canvas to
 * the centre so all geometry is relative to it.
 */
package com.jallenia.drivingtest.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.anderson.dashboardview.view.DashboardViewAttr
import com.jallenia.drivingtest.R
import kotlin.math.abs
import kotlin.math.min
import unnamed.ThemeUtils
import unnamed.dp

class MyDashboardView : View {

    private lateinit var progressBackPaint: Paint
    private lateinit var progressPaint: Paint
    private lateinit var centerPaint: Paint
    private lateinit var shadowPaint: Paint
    private lateinit var tickPaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var fillPaint: Paint
    private lateinit var hintPaint: Paint
    private lateinit var rightPaint: Paint
    private lateinit var leftPaint: Paint
    private lateinit var insidePaint: Paint
    private lateinit var valuePaint: Paint

    private lateinit var arcRect: RectF

    // 刻度属性（宽度）
    private var tickWidth = 0

    /**
     * This is the distance from the view edge to the arc's centre line; loadConfig replaces this
     * default.
     */
    private var arcInset = 30 // 圆弧内缩距离

    /**
     * With the half or flat arc style the gauge runs from 180° (9 o'clock) through 12 o'clock to
     * 360°. Otherwise it runs from 140° for 260° to 400°, which is 40°, leaving a 100° gap centred
     * on 6 o'clock. Canvas angles start at 3 o'clock and increase clockwise.
     */
    private val startAngle =
        if (ThemeUtils.isHalfArcStyle() || ThemeUtils.isFlatArcStyle()) 180 else 140  // 圆弧开始角度

    private val angleRange =
        if (ThemeUtils.isHalfArcStyle() || ThemeUtils.isFlatArcStyle()) 180 else 260  // 圆弧度数
    /**
     * The caption is drawn 2× and the value 2.5× this far below the centre; updateTickWidth sets
     * it on every draw.
     */
    private var textY = 0 // 绘制文字的Y轴开始

    private lateinit var context: Context

    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * This is on a 0–100 scale, and onDraw turns it into a fraction. The animator writes it on
     * every frame.
     */
    var percent: Float = 0F // 当前百分比

    /**
     * Holds the target of the last ended or cancelled animation; the next animation starts from
     * it.
     */
    var oldPercent: Float = 0F  // 上一次百分比

    private var animator: ValueAnimator? = null  // 动画

    private var animDuration: Long = 0          // 动画执行时间

    /**
     * Read only when setAnimator builds an animator, so a new interpolator applies from the next
     * setPercent.
     */
    var interpolator: TimeInterpolator = DecelerateInterpolator() // 动画插值器

    private lateinit var config: DashboardViewAttr // 配置属性


    // 配置
    private var progressStroke = 0                  //进度条宽度
    private var centerColor = 0                     //圆心颜色
    private var valueText = ""                 //中间显示的数值文字
    private var unit = ""                                 //单位
    private var label = ""                                 //中间的文字
    private var startNum = 0f                         //中间文字最小数值
    private var maxNum = 0f                 //中间文字最大数值
    private var textSize = 0                           //中间文字大小
    private var textColor = 0                             //中间文字颜色
    private var totalSteps = 0   //一共有几个刻度
    private var labelStep: Int = 3        //每隔几个刻度一个标签
    private var labels: Array<CharSequence>? = null       //标签
    private var startColor = 0                      //开始颜色
    private var endColor = 0                         //结束颜色
    private var progressColor = 0              // 进度条颜色
    private var tickColor = 0                      //刻度颜色

    /**
     * Every constructor must assign config before initialize, which reads it in loadConfig and
     * initPaints.
     */
    constructor(context: Context) : super(context) {
        config = DashboardViewAttr(context, null, 0)
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        config = DashboardViewAttr(context, attrs, 0)
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        config = DashboardViewAttr(context, attrs, defStyleAttr)
        initialize(context)
    }

    /**
     * 绘制开始
     */

    private fun drawCenterCircle(canvas: Canvas) {
        // A centreColor of 0 skips the disc. Otherwise the disc is drawn at the origin, which is
        // the view centre after onDraw's translate, with radius viewWidth / 2 − 4.
        canvas.save()
        if (centerColor != 0) {
            centerPaint.color = centerColor
            val minRadius: Float = (viewWidth / 2 - 4).toFloat()
            canvas.drawCircle(0f, 0f, minRadius, centerPaint)
        }
    }

    private fun updateTickWidth(canvas: Canvas) {
        // Tick width is a fifteenth of the view width, and textY is about two tick widths. A width
        // of 300 gives tickWidth 20 and textY 40 + 1 = 41, which puts the caption at 82 and the
        // value at 102.5 below the centre.
        tickWidth = viewWidth / 15
        textY = tickWidth * 2 + tickWidth / 20
        tickPaint.strokeWidth = tickWidth.toFloat()
    }

    private fun prepareDraw(canvas: Canvas) {
        updateTickWidth(canvas)
    }

    /**
     * 绘制渐变圆弧和进度条圆弧
     */
    private fun drawArcLayers(canvas: Canvas, progress: Float) {
        drawProgressArcs(canvas, progress)
    }

    /**
     * 绘制进度条背景弧和进度弧
     */
    private fun drawProgressArcs(canvas: Canvas, progress: Float) {
        // The background arc always spans the full angleRange. The progress arc is drawn over it
        // from the same start angle.
        canvas.drawArc(
            arcRect,
            startAngle.toFloat(),
            angleRange.toFloat(),
            false,
            progressBackPaint
        )

        //绘制进度条
        // 确保progress不超过1
        val clampedProgress = min(progress, 1f)
        // Fractions above 1 are capped at the full sweep, and zero or negative progress draws no
        // progress arc. For example, 0.75 on a 260° gauge sweeps 195°.
        if (clampedProgress>0) {
            canvas.drawArc(
                arcRect, startAngle.toFloat(),
                clampedProgress * angleRange,
                false,
                progressPaint
            )
        }
    }

    /**
     * All text, the caption included, is skipped when unit is empty. Each text starts at minus
     * half its measured width, which centres it because x = 0 is the view centre.
     */
    private fun drawValueText(canvas: Canvas, progress: Float) {
        // 未设置单位时不绘制文字
        if (TextUtils.isEmpty(unit)) {
            return
        }
        // 绘制中间文字
        textPaint.textSize = textSize.toFloat()
        val lineTextWidth = textPaint.measureText(label)
        canvas.drawText(
            label, -lineTextWidth / 2,
            textY * 2f, textPaint
        )
        // 绘制提示底下文字
        textPaint.textSize = textSize.toFloat() * 1.2f
        // Maps the unclamped fraction onto startNum..maxNum. With 0 and 200 at 75 percent this
        // shows 150, rounded by %.0f and followed by unit.
        val mShowPercent = (startNum + (maxNum - startNum) * progress)
        valueText = String.format("%.0f", mShowPercent) + unit
        val lineValueWidth = textPaint.measureText(valueText)
        canvas.drawText(
            valueText, -lineValueWidth / 2,
            textY * 2.5f, textPaint
        )
    }


    /**
     * 初始化操作
     */
    private fun initialize(context: Context) {
        // loadConfig must run before initPaints, because it fills the stroke width, colours and
        // tickWidth that the paints are built from.
        this.context = context
        /**
         * 配置初始化
         */
        loadConfig()
        /**
         * 笔刷初始化
         */
        initPaints()
    }

    private fun loadConfig() {
        // viewWidth is still 0 during construction, so this gives 0; updateTickWidth recomputes
        // the value on each draw.
        tickWidth = viewWidth / 15

        labelStep = 5
        labels = config.getTickLabels()
        // No labels or an empty array gives 36 ticks. Otherwise labels are labelStep ticks apart
        // with one at each end, so 5 labels with labelStep 5 give 5 × 5 − 4 = 21 ticks.
        totalSteps = if (labels == null) {
            labels = arrayOf()
            36
        } else {
            if (labels!!.isEmpty()) {
                labels = arrayOf()
                36
            } else {
                labels!!.size * labelStep - (labelStep - 1)
            }
        }

        textSize = config.getTextSize()
        textColor = config.getTextColor()
        label = "${config.getText()}"
        progressStroke = config.getProgressStroke()
        unit = "${config.getUnit()}"
        centerColor = config.getCenterColor()
        startColor = config.getStartColor()
        endColor = config.getEndColor()
        startNum = config.getStartNumber()
        maxNum = config.getMaxNumber()
        progressColor = config.getProgressColor()
        tickColor = config.getTickColor()
        // An arc padding of 0 counts as unset and becomes 10 + progressStroke, for example 30 for
        // a stroke of 20. That keeps the centred stroke inside the view.
        arcInset = if (config.getArcPadding() == 0) {
            10 + progressStroke
        } else {
            config.getArcPadding()
        }
    }

    private fun initPaints() {
        var progressBack: Int
        // The background arc colour follows ThemeUtils.isLightTheme at construction;
        // setProgressBackground can override it later.
        if (ThemeUtils.isLightTheme()) {
            progressBack = Color.parseColor("#FFE1D2")
        } else {
            progressBack = Color.parseColor("#33FFFFFF")
        }
        // 阴影画笔
        shadowPaint = Paint()
        shadowPaint.apply {

            // 设置抗锯齿
            isAntiAlias = true
            // 设置空心
            style = Paint.Style.STROKE
            // 设置外环宽度
            strokeWidth = 2f
            // 设置外环颜色
            color = resources.getColor(R.color.shadow)

            // 设置抖动
            isDither = true
        }
        // 圆心背景颜色
        centerPaint = Paint()
        centerPaint.apply {
            // 设置抗锯齿
            isAntiAlias = true
            // 设置实心
            style = Paint.Style.FILL
            // 设置外环宽度
            strokeWidth = 2f
            // 设置抖动
            isDither = true
        }

        //进度条背景颜色画笔
        progressBackPaint = Paint()
        progressBackPaint.apply {
            isAntiAlias = true
            strokeWidth = progressStroke.toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = progressBack
            isDither = true
        }

        //进度条渐变色画笔
        progressPaint = Paint()
        // This sets the flat colour. updateGradient may later set a shader on this paint, and the
        // shader then takes over from the colour.
        progressPaint.apply {
            isAntiAlias = true
            strokeWidth = progressStroke.toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = progressColor
            isDither = true
        }

        // 圆弧填充颜色
        fillPaint = Paint()
        fillPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            isDither = true
        }

        // 刻度颜色画笔
        tickPaint = Paint()
        // This paint starts with the tickWidth of 0 from loadConfig; updateTickWidth sets the real
        // stroke width before each draw.
        tickPaint.apply {
            isAntiAlias = true
            color = tickColor
            strokeWidth = tickWidth.toFloat()
            style = Paint.Style.STROKE
            isDither = true
        }

        // 文字颜色画笔
        textPaint = Paint()
        textPaint.apply {
            isAntiAlias = true
            color = textColor
            strokeWidth = 1f
            style = Paint.Style.FILL
            isDither = true
        }

        // 提示语颜色画笔
        hintPaint = Paint()
        hintPaint.apply {
            isAntiAlias = true
            color = Color.parseColor("#B8BED5")
            strokeWidth = 2f
            style = Paint.Style.FILL
            isDither = true
        }


        // 右侧右键属性
        rightPaint = Paint()
        rightPaint.apply {
            isAntiAlias = true
            color = resources.getColor(R.color.rightRight)
            style = Paint.Style.FILL_AND_STROKE
            isDither = true
        }


        // 左侧左键属性
        leftPaint = Paint()
        leftPaint.apply {
            isAntiAlias = true
            color = resources.getColor(R.color.leftRight)
            style = Paint.Style.FILL_AND_STROKE
            isDither = true
        }

        // 内圆
        insidePaint = Paint()
        insidePaint.apply {
            isAntiAlias = true
            color = resources.getColor(R.color.insideCircle)
            style = Paint.Style.FILL
            isDither = true
        }


        valuePaint = Paint()
        valuePaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.LEFT
            color = config.getValueTextColor()
            textSize = config.getValueTextSize()
        }
    }


    /**
     * 绘制结束
     */

    /**
     * 设置渐变色
     */
    private fun updateGradient() {
        // 矩形范围
        updateArcRect()
        // 渐变色初始化
        if (startColor != 0 && endColor != 0) {
            // 进度条渐变颜色
            val colors = intArrayOf(startColor, endColor)
            // 扫描渐变
            val lg = SweepGradient(0.0f, 0.0f, colors, null)
            //定义的渐变变换矩阵
            val matrix = Matrix()
            //将渐变旋转90度
            matrix.preRotate(90f, 0f, 0f)
            //设置渐变
            lg.setLocalMatrix(matrix)
            // A gradient is applied only when both colours are non-zero. The sweep gradient is
            // centred on the translated origin and rotated 90°, so it starts at 6 o'clock and runs
            // clockwise. On the 260° gauge the arc therefore covers it from (140 − 90) / 360 ≈
            // 0.14 to (400 − 90) / 360 ≈ 0.86. This method also rebuilds arcRect first, so the
            // rectangle follows any size change.
            progressPaint.shader = lg
        }
    }

    /**
     * 动画监听
     */
    private fun applyAnimatedPercent(
        target: MyDashboardView,
        animator: ValueAnimator
    ) {
        // The animator's current value is copied into percent without clamping, followed by a
        // redraw request.
        target.percent = animator.animatedValue as Float
        target.invalidate()

    }

    /**
     * 计算控件大小
     */
    private fun measureSize(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        // Only EXACTLY uses the given size. AT_MOST and UNSPECIFIED both return 200.dp without
        // consulting it.
        val result: Int = if (mode == MeasureSpec.EXACTLY) {
            size
        } else {
            200.dp
        }
        return result
    }

    private fun updateArcRect() {
        // The rectangle uses centre-relative coordinates to match onDraw's translate. A 400 × 400
        // view with arcInset 30 and no padding gives (−170, −170, 170, 170).
        arcRect = RectF(
            (-viewWidth / 2 + arcInset + paddingLeft).toFloat(),
            (paddingTop - viewHeight / 2 + arcInset).toFloat(),
            (viewWidth / 2 - paddingRight - arcInset).toFloat(),
            (viewHeight / 2 - paddingBottom - arcInset).toFloat()
        )
    }

    private fun setAnimator(target: Float) {
        // Cancelling a running animator makes its listener's onAnimationEnd run. That sets
        // oldPercent to the cancelled run's target, and the new run then starts from it.
        if (animator != null) {
            if (animator!!.isRunning) {
                animator!!.cancel()
            }
        }
        // The difference is truncated before scaling at 20 ms per whole percent. Going from 0 to
        // 75 takes 1500 ms, and a gap under 1 takes 0 ms.
        animDuration = abs(target - oldPercent).toLong() * 20
        animator =
            ValueAnimator.ofFloat(oldPercent, target).setDuration(
                animDuration
            )

        animator?.interpolator = interpolator
        animator?.addUpdateListener { animation ->
            applyAnimatedPercent(
                this,
                animation
            )
        }

        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                // 动画结束保存结果
                oldPercent = target

                // Clamping to 0–100 happens only when a run ends, so out-of-range targets are
                // drawn unclamped while animating. oldPercent keeps the unclamped target.
                if (percent < 0) {
                    percent = 0F
                    invalidate()
                }

                if (percent > 100) {
                    percent = 100F
                    invalidate()
                }
            }
        })

        animator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        // The translate moves the origin to the view centre, and every helper below draws relative
        // to it. prepareDraw must run before drawValueText because it sets textY.
        super.onDraw(canvas)

        //百分比
        val progress = percent / 100 // 转为比例

        // 偏移圆心
        canvas.translate((viewWidth / 2).toFloat(), (viewHeight / 2).toFloat())

        //画圆心背景
        drawCenterCircle(canvas)
        //更新刻度宽度
        prepareDraw(canvas)
        //画渐变圆弧和进度条圆弧
        drawArcLayers(canvas, progress)

        //画中间文字
        drawValueText(canvas, progress)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 测量大小
        val widthSize = measureSize(widthMeasureSpec)
        val heightSize = measureSize(heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The new size is stored before updateGradient so that arcRect is built from it. arcRect
        // is first created here, and drawing relies on that.
        viewWidth = width
        viewHeight = height
        updateGradient()
    }

    /**
     * Resets the drawn value to oldPercent without calling invalidate. A running animator
     * overwrites percent again on its next frame.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // 重新加载处理
        percent = oldPercent
    }

    /**
     * 设置渐变终止色
     */
    fun setEndColor(endColor: Int) {
        this.endColor = endColor
        updateGradient()
    }


    /**
     * 设置起始值
     */
    fun setStartNum(startNum: Float) {
        // The new value takes effect on the next draw, since there is no invalidate here.
        // setMaxNum and setUnit behave the same way.
        this.startNum = startNum
    }

    /**
     * 设置最大值
     */
    fun setMaxNum(maxNum: Float) {
        this.maxNum = maxNum
    }

    /**
     * 设置进度背景色
     */
    fun setProgressBackground(backgroundColor: Int) {
        if (progressBackPaint != null) {
            progressBackPaint.color = backgroundColor
        }
    }

    /**
     * 设置进度条宽度
     */
    fun setProgressStroke(progressStroke: Int) {
        // The argument is passed through .dp and then applied to both arc paints. arcInset is not
        // recomputed.
        this.progressStroke = progressStroke.dp
        progressPaint.strokeWidth = this.progressStroke.toFloat()
        progressBackPaint.strokeWidth = this.progressStroke.toFloat()
        invalidate()
    }


    /**
     * 设置渐变起始色
     */
    fun setStartColor(startColor: Int) {
        this.startColor = startColor
        updateGradient()
    }

    /**
     * 设置中间文字
     */
    fun setText(text: String) {
        label = text
        invalidate()
    }

    /**
     * 设置中间文字的颜色
     */
    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        textPaint.color = textColor
        invalidate()
    }

    /**
     * 设置中间文字的大小
     */
    fun setTextSize(textSize: Int) {
        // drawValueText resets textPaint's size from this field on every draw, so storing it and
        // invalidating is enough.
        this.textSize = textSize
        invalidate()
    }

    /**
     * 单位
     */
    fun setUnit(unit: String) {
        this.unit = unit
    }


    /**
     * 设置值
     */
    fun setPercent(percent: Int) {
        // Animates from oldPercent to the new value on the 0–100 scale.
        setAnimator(percent.toFloat())
    }
}
