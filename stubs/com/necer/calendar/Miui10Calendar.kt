// Stand-in for NCalendar's Miui10Calendar (com.necer.calendar), written from this app's calls: draws this month, a tap selects a day.
package com.necer.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.necer.listener.OnCalendarChangedListener
import com.necer.painter.CalendarAdapter
import java.util.Calendar

class Miui10Calendar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val today = Calendar.getInstance()
    private val offset = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK) - 1
    private val days = today.getActualMaximum(Calendar.DAY_OF_MONTH)
    private var selected = today.get(Calendar.DAY_OF_MONTH)
    private var adapter: CalendarAdapter? = null
    private var listener: OnCalendarChangedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }

    fun setCalendarAdapter(adapter: CalendarAdapter?) {
        this.adapter = adapter
        invalidate()
    }

    fun setOnCalendarChangedListener(listener: OnCalendarChangedListener?) {
        this.listener = listener
        listener?.onCalendarChange(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, selected)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(w, resolveSize(w / 7 * 6, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cw = width / 7f
        val ch = height / 6f
        for (day in 1..days) {
            val cell = offset + day - 1
            paint.color = if (day == selected) Color.parseColor("#2C77EF") else Color.DKGRAY
            paint.isFakeBoldText = day == selected
            canvas.drawText(day.toString(), cw * (cell % 7 + 0.5f), ch * (cell / 7 + 0.5f) - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val day = (event.y / (height / 6f)).toInt() * 7 + (event.x / (width / 7f)).toInt() - offset + 1
            if (day in 1..days) {
                selected = day
                invalidate()
                listener?.onCalendarChange(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, day)
            }
        }
        return true
    }
}
