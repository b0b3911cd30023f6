/*
 * Paints each day cell of a month calendar as a centered background bitmap with the day number on
 * top. Selection and current-month state choose both the bitmap and the text color, and the
 * selection and scheme hooks draw nothing themselves.
 */
package com.jallenia.tools.wifi.customview

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.tools.R
import com.haibin.calendarview.MonthView
import com.haibin.calendarview.Calendar
import com.core.util.DensityUtils

class TrafficCalendarItemView(context: Context):MonthView(context) {

    /**
     * Draws nothing and returns true. The selected cell's look is painted in onDrawText instead.
     */
    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean {
        return true
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {

    }

    override fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        canvas ?: return
        calendar ?: return
        val day: String = calendar.day.toString()

        // Set on every draw. The text is white when selected, dark for days in the current month
        // and light blue otherwise.
        mCurMonthTextPaint.textSize = DensityUtils.dp(14).toFloat()

        // 日期的颜色
        mCurMonthTextPaint.setColor(if (isSelected) "#FFFFFF".toColor() else {
            if (calendar.isCurrentMonth) "#333333".toColor() else "#86AFFF".toColor()
        })

        val drawable = BitmapFactory.decodeResource(context.resources, if(isSelected) R.drawable.bg_traffic_calendar_item_select else if(calendar.isCurrentMonth) R.drawable.bg_traffic_calendar_item_normal else R.drawable.bg_traffic_calendar_item_other)

        // Centers the bitmap in the cell, e.g. a 100-wide cell and a 60-wide bitmap give x + 20.
        val left = x + (mItemWidth - drawable.width) / 2f
        val top2 = y + (mItemHeight - drawable.height) / 2f // 顶部坐标

        val paint = Paint()
        canvas.drawBitmap(drawable, left, top2, paint)

        // The same mTextBaseLine offset is applied on both axes.
        canvas.drawText(day,x+mTextBaseLine,y+mTextBaseLine,mCurMonthTextPaint)
    }
}
