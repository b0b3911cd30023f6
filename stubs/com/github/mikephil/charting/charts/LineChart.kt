// Stand-in for MPAndroidChart's line chart (com.github.mikephil), written from this app's calls: draws straight lines, no touch.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class LineChart(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val legend = Legend()
    val description = Description()
    var data: LineData? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dp = resources.displayMetrics.density

    fun setDrawGridBackground(enabled: Boolean) = Unit
    fun setTouchEnabled(enabled: Boolean) = Unit
    fun setDragEnabled(enabled: Boolean) = Unit
    fun setScaleEnabled(enabled: Boolean) = Unit
    fun notifyDataSetChanged() = invalidate()

    /**
     * Legend, description, right axis, value labels and circle holes are never drawn here,
     * whatever their settings. MPAndroidChart draws them by default.
     */
    override fun onDraw(canvas: Canvas) {
        val sets = data?.dataSets?.filterIsInstance<LineDataSet>() ?: return
        val all = sets.flatMap { it.entries }
        if (all.isEmpty()) return
        val minX = all.minOf { it.x }
        val maxX = all.maxOf { it.x }
        val minY = axisLeft.min ?: all.minOf { it.y }
        val maxY = axisLeft.max ?: all.maxOf { it.y }
        val pad = 24 * dp
        val w = width - 2 * pad
        val h = height - 2 * pad
        fun px(x: Float) = pad + if (maxX > minX) (x - minX) / (maxX - minX) * w else w / 2
        fun py(y: Float) = height - pad - if (maxY > minY) (y - minY) / (maxY - minY) * h else h / 2
        paint.strokeWidth = dp
        if (axisLeft.enabled && axisLeft.drawGridLines) {
            paint.color = axisLeft.gridColor
            for (i in 0..4) canvas.drawLine(pad, pad + h * i / 4, pad + w, pad + h * i / 4, paint)
        }
        if (xAxis.enabled) {
            paint.color = xAxis.textColor
            paint.textSize = 10 * dp
            paint.textAlign = Paint.Align.CENTER
            for (x in all.map { it.x }.distinct()) {
                canvas.drawText(xAxis.formatter?.getFormattedValue(x) ?: x.toInt().toString(), px(x), height - pad / 3, paint)
            }
        }
        for (set in sets) {
            val points = set.entries.sortedBy(Entry::x)
            paint.style = Paint.Style.STROKE
            paint.color = set.color
            paint.strokeWidth = set.lineWidth * dp
            canvas.drawPath(Path().apply {
                points.forEachIndexed { i, e -> if (i == 0) moveTo(px(e.x), py(e.y)) else lineTo(px(e.x), py(e.y)) }
            }, paint)
            paint.style = Paint.Style.FILL
            paint.color = set.circleColor
            points.forEach { canvas.drawCircle(px(it.x), py(it.y), set.circleRadius * dp, paint) }
        }
    }
}
