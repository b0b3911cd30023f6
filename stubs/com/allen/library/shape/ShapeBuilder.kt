// Stand-in for SuperTextView's shape builder (com.allen.library), written from this app's calls.
package com.allen.library.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.jallenia.drivingtest.R

class AttributeSetData(context: Context, attrs: AttributeSet?) {
    internal var solidColor: Int? = null
    internal var strokeColor: Int? = null
    internal var strokeWidth = 0
    internal var radius = 0f
    internal var topLeft: Float? = null
    internal var topRight: Float? = null
    internal var bottomRight: Float? = null
    internal var bottomLeft: Float? = null
    internal var startColor: Int? = null
    internal var endColor: Int? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        fun color(i: Int) = if (a.hasValue(i)) a.getColor(i, 0) else null
        fun dimen(i: Int) = if (a.hasValue(i)) a.getDimension(i, 0f) else null
        solidColor = color(R.styleable.ShapeView_shape_solidColor)
        strokeColor = color(R.styleable.ShapeView_shape_strokeColor)
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0)
        radius = a.getDimension(R.styleable.ShapeView_shape_cornersRadius, 0f)
        topLeft = dimen(R.styleable.ShapeView_shape_cornersTopLeftRadius)
        topRight = dimen(R.styleable.ShapeView_shape_cornersTopRightRadius)
        bottomRight = dimen(R.styleable.ShapeView_shape_cornersBottomRightRadius)
        bottomLeft = dimen(R.styleable.ShapeView_shape_cornersBottomLeftRadius)
        startColor = color(R.styleable.ShapeView_shape_gradientStartColor)
        endColor = color(R.styleable.ShapeView_shape_gradientEndColor)
        a.recycle()
    }

    fun setSolidColor(color: Int) { solidColor = color }
}

class ShapeBuilder(private var data: AttributeSetData) {
    private fun set(block: AttributeSetData.() -> Unit) = apply { data.block() }

    fun setShapeSolidColor(color: Int) = set { solidColor = color }
    fun setShapeStrokeColor(color: Int) = set { strokeColor = color }
    fun setShapeStrokeWidth(dpSize: Number) = set { strokeWidth = dpSize.toInt() }

    fun setShapeCornersRadius(radius: Number) = set { this.radius = radius.toFloat() }
    fun setShapeCornersTopLeftRadius(radius: Number) = set { topLeft = radius.toFloat() }
    fun setShapeCornersTopRightRadius(radius: Number) = set { topRight = radius.toFloat() }
    fun setShapeCornersBottomRightRadius(radius: Number) = set { bottomRight = radius.toFloat() }
    fun setShapeCornersBottomLeftRadius(radius: Number) = set { bottomLeft = radius.toFloat() }

    fun setShapeGradientStartColor(color: Int) = set { startColor = color }
    fun setShapeGradientEndColor(color: Int) = set { endColor = color }

    fun init(view: View, data: AttributeSetData) {
        this.data = data
        into(view)
    }

    fun into(view: View) {
        val d = data
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            if (d.startColor != null || d.endColor != null) {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = intArrayOf(d.startColor ?: d.solidColor ?: 0, d.endColor ?: d.solidColor ?: 0)
            } else {
                setColor(d.solidColor ?: 0)
            }
            if (d.strokeWidth > 0) setStroke(d.strokeWidth, d.strokeColor ?: 0)
            val r = floatArrayOf(d.topLeft ?: d.radius, d.topRight ?: d.radius, d.bottomRight ?: d.radius, d.bottomLeft ?: d.radius)
            if (r.all { it == d.radius }) cornerRadius = d.radius
            else cornerRadii = floatArrayOf(r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3])
        }
    }
}
