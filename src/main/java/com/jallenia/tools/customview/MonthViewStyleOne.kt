package com.jallenia.tools.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.jallenia.tools.R
import com.haibin.calendarview.MonthView
import com.haibin.calendarview.b
import com.core.util.DensityUtils

class MonthViewStyleOne(context: Context) : MonthView(context) {
    private val textPaint = Paint()
    private val schemePaint = Paint()
    // 周末字体颜色
    private val weekendColor by lazy { ContextCompat.getColor(context, R.color.week_end_color) }
    private val schemeRadiusOffset = DensityUtils.dp(7f)
    private val gap = DensityUtils.dp(4)
    private val textBaseline: Float
    private var defaultTextColor = b.getColor()

    init {
        //日历文字样式
        textPaint.run {
            textSize = DensityUtils.dp(8f)
            color = j.getColor()
            isAntiAlias = true
            isFakeBoldText = true
        }
        //标记样式
        schemePaint.run {
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }
        val fontMetrics = schemePaint.fontMetrics
        textBaseline = schemeRadiusOffset - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2
    }

    private fun measureTextWidth(text: String): Float {
        return textPaint.measureText(text)
    }

    override fun t(canvas: Canvas, calendar: b, x: Int, y: Int) {
        schemePaint.color = h.getColor()
        textPaint.color = j.getColor()
        val cx: Int = x + q - gap
        val cy = y + gap
        canvas.drawRoundRect(
            (cx - 2 * schemeRadiusOffset).toFloat(),
            cy.toFloat(),
            (cx + schemeRadiusOffset - schemeRadiusOffset).toFloat(),
            (cy + 2 * schemeRadiusOffset).toFloat(),
            resources.getDimension(R.dimen.calendar_scheme_bg_radius),
            resources.getDimension(R.dimen.calendar_scheme_bg_radius),
            schemePaint
        )
        canvas.drawText(
            calendar.g(),
            x + q - gap - schemeRadiusOffset - measureTextWidth(calendar.g()) / 2,
            y + gap + DensityUtils.dp(10f),
            textPaint
        )
    }

    override fun u(canvas: Canvas,  calendar: b, x: Int, y: Int, hasScheme: Boolean): Boolean {
        this.i.style = Paint.Style.FILL
        canvas.drawRoundRect(
            (x + gap).toFloat(),
            (y + gap).toFloat(),
            (x + q - gap).toFloat(),
            (y + p - gap).toFloat(),
            resources.getDimension(R.dimen.calendar_select_bg_radius),
            resources.getDimension(R.dimen.calendar_select_bg_radius),
            this.i
        )
        return true
    }

    override fun v(canvas: Canvas, calendar: b, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        if (calendar.r() && calendar.p()) {
            b.setColor(weekendColor)
            d.setColor(weekendColor)
        } else {
            b.setColor(defaultTextColor)
            d.setColor(defaultTextColor)
        }
        val cx = x + q / 2
        val top = y - p / 6
        if (isSelected) {
            canvas.drawText(
                calendar.d().toString(),
                cx.toFloat(),
                r + top,
                k
            )
            canvas.drawText(
                calendar.e(),
                cx.toFloat(),
                r + y + p / 10,
                e
            )
        } else {
            canvas.drawText(
                calendar.d().toString() + "",
                cx.toFloat(),
                r + top,
                if (calendar.o()) l else if (calendar.p()) b else c_3
            )
            canvas.drawText(
                calendar.e(),
                cx.toFloat(),
                r + y + p / 10,
                if (calendar.o()) m else if (calendar.p()) d else f
            )
        }
    }
}
