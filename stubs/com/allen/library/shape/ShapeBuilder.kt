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

    fun s0(color: Int) { solidColor = color }
}

class ShapeBuilder(private var data: AttributeSetData) {
    private fun set(block: AttributeSetData.() -> Unit) = apply { data.block() }

    fun C(color: Int) = set { solidColor = color }
    fun solidColor(color: Int) = C(color)
    fun setSolidColor(color: Int) = C(color)
    fun setShapeSolidColor(color: Int) = C(color)
    fun fillColor(color: Int) = C(color)

    fun D(color: Int) = set { strokeColor = color }
    fun strokeColor(color: Int) = D(color)
    fun setStrokeColor(color: Int) = D(color)

    fun G(width: Number) = set { strokeWidth = width.toInt() }
    fun strokeWidth(dpSize: Number) = G(dpSize)
    fun setStrokeWidth(width: Number) = G(width)

    fun l(radius: Number) = set { this.radius = radius.toFloat() }
    fun cornerRadius(radius: Number) = l(radius)
    fun setCornerRadius(radius: Number) = l(radius)
    fun setShapeCornersRadius(radius: Number) = l(radius)

    fun m(radius: Number) = set { topLeft = radius.toFloat() }
    fun n(radius: Number) = set { topRight = radius.toFloat() }
    fun k(radius: Number) = set { bottomRight = radius.toFloat() }
    fun j(radius: Number) = set { bottomLeft = radius.toFloat() }
    fun setLeftCornerRadius(radius: Number) = m(radius).j(radius)
    fun setRightCornerRadius(radius: Number) = n(radius).k(radius)
    fun setTopRightCornerRadius(radius: Number) = n(radius)
    fun setBottomRightCornerRadius(radius: Number) = k(radius)

    fun u(color: Int) = set { startColor = color }
    fun setGradientStartColor(color: Int) = u(color)
    fun setShapeGradientStartColor(color: Int) = u(color)
    fun setStartColor(color: Int) = u(color)

    fun s(color: Int) = set { endColor = color }
    fun setGradientEndColor(color: Int) = s(color)
    fun setShapeGradientEndColor(color: Int) = s(color)
    fun setEndColor(color: Int) = s(color)

    fun d(view: View, data: AttributeSetData) {
        this.data = data
        e(view)
    }

    fun e(view: View) {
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
    fun into(view: View) = e(view)
    fun applyTo(view: View) = e(view)
    fun intoBackground(view: View) = e(view)
}
