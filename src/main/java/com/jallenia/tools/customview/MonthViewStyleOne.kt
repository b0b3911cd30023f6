/*
 * Draws each day cell of a month grid for the haibin CalendarView library. The library calls
 * onDrawSelected, onDrawScheme and onDrawText with the cell's top-left corner (x, y) and its cell
 * size mItemWidth by mItemHeight. Selected cells get a rounded filled box, and cells with a scheme
 * get a small rounded tag in the top-right corner holding the scheme text. Every cell gets its day
 * number above its lunar text, and current-month weekends are recoloured.
 */
package com.jallenia.tools.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.jallenia.tools.R
import com.haibin.calendarview.MonthView
import com.haibin.calendarview.Calendar
import com.core.util.DensityUtils

class MonthViewStyleOne(context: Context) : MonthView(context) {
    /**
     * Paint for the scheme text. Its colour is re-read from mSchemeTextPaint on each onDrawScheme,
     * so a later change to the library paint shows on the next draw.
     */
    private val textPaint = Paint()
    private val schemePaint = Paint()
    // 周末字体颜色
    private val weekendColor by lazy { ContextCompat.getColor(context, R.color.week_end_color) }
    /**
     * Half the tag size: the scheme tag is 2 × this wide and tall, and its text is centred this
     * far left of the tag's right edge.
     */
    private val schemeRadiusOffset = DensityUtils.dp(7f)
    private val gap = DensityUtils.dp(4)
    private val textBaseline: Float
    /**
     * Captured once at construction, so onDrawText can restore the normal colour after a weekend
     * cell has recoloured the shared paints.
     */
    private var defaultTextColor = mCurMonthTextPaint.getColor()

    init {
        //日历文字样式
        textPaint.run {
            textSize = DensityUtils.dp(8f)
            color = mSchemeTextPaint.getColor()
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

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        schemePaint.color = mSchemePaint.getColor()
        textPaint.color = mSchemeTextPaint.getColor()
        // Right edge of the scheme tag, gap in from the cell's right edge. The tag spans cx −
        // 2·offset to cx, since cx + offset − offset is just cx.
        val cx: Int = x + mItemWidth - gap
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
        // The x is the tag's centre minus half the measured text width. measureTextWidth uses
        // textPaint, the same paint used to draw, so the centring matches.
        canvas.drawText(
            calendar.scheme,
            x + mItemWidth - gap - schemeRadiusOffset - measureTextWidth(calendar.scheme) / 2,
            y + gap + DensityUtils.dp(10f),
            textPaint
        )
    }

    /**
     * Fills the whole cell inset by gap on all four sides. FILL is set on every call because
     * mSelectedPaint is the library's own paint.
     */
    override fun onDrawSelected(canvas: Canvas,  calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        this.mSelectedPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            (x + gap).toFloat(),
            (y + gap).toFloat(),
            (x + mItemWidth - gap).toFloat(),
            (y + mItemHeight - gap).toFloat(),
            resources.getDimension(R.dimen.calendar_select_bg_radius),
            resources.getDimension(R.dimen.calendar_select_bg_radius),
            this.mSelectedPaint
        )
        return true
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        // Both current-month paints are set on every call, in either branch, because the same
        // paint objects draw all cells. Without the else branch, weekdays drawn after a weekend
        // would keep the weekend colour. Other-month weekends keep their paint's colour.
        if (calendar.isWeekend && calendar.isCurrentMonth) {
            mCurMonthTextPaint.setColor(weekendColor)
            mCurMonthLunarTextPaint.setColor(weekendColor)
        } else {
            mCurMonthTextPaint.setColor(defaultTextColor)
            mCurMonthLunarTextPaint.setColor(defaultTextColor)
        }
        val cx = x + mItemWidth / 2
        // Uses integer division on mItemHeight. With a 60 px cell, the day number sits at
        // mTextBaseLine + y − 10 and the lunar text at mTextBaseLine + y + 6.
        val top = y - mItemHeight / 6
        if (isSelected) {
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                mTextBaseLine + top,
                mSelectTextPaint
            )
            canvas.drawText(
                calendar.lunar,
                cx.toFloat(),
                mTextBaseLine + y + mItemHeight / 10,
                mSelectedLunarTextPaint
            )
        } else {
            // Paint priority is today first, then current month, then other months. Selected
            // cells, above, ignore this and use the select paints.
            canvas.drawText(
                calendar.day.toString() + "",
                cx.toFloat(),
                mTextBaseLine + top,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
            canvas.drawText(
                calendar.lunar,
                cx.toFloat(),
                mTextBaseLine + y + mItemHeight / 10,
                if (calendar.isCurrentDay) mCurDayLunarTextPaint else if (calendar.isCurrentMonth) mCurMonthLunarTextPaint else mOtherMonthLunarTextPaint
            )
        }
    }
}
