// Stand-in for CalendarView (com.haibin.calendarview), written from this app's calls: draws this month, a tap selects a day.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.nlf.calendar.Solar
import java.util.Calendar as JCalendar

class Calendar(val year: Int, val month: Int, val day: Int) {
    private val date = JCalendar.getInstance().apply { clear(); set(year, month - 1, day) }
    val timeInMillis: Long get() = date.timeInMillis

    val lunar: String get() = Solar.fromYmd(year, month, day).lunar.dayInChinese
    val scheme: String get() = ""
    val isCurrentDay: Boolean get() = JCalendar.getInstance().let {
        it.get(JCalendar.YEAR) == year && it.get(JCalendar.MONTH) + 1 == month && it.get(JCalendar.DAY_OF_MONTH) == day
    }
    val isCurrentMonth: Boolean get() = JCalendar.getInstance().let { it.get(JCalendar.YEAR) == year && it.get(JCalendar.MONTH) + 1 == month }
    val isWeekend: Boolean get() = date.get(JCalendar.DAY_OF_WEEK).let { it == JCalendar.SATURDAY || it == JCalendar.SUNDAY }
}

class CalendarView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar?)
        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    private val today = JCalendar.getInstance()
    val curYear = today.get(JCalendar.YEAR)
    val curMonth = today.get(JCalendar.MONTH) + 1
    private var selected = Calendar(curYear, curMonth, today.get(JCalendar.DAY_OF_MONTH))
    private var selectListener: OnCalendarSelectListener? = null
    private var monthChangeListener: OnMonthChangeListener? = null
    private val offset = JCalendar.getInstance().apply { set(JCalendar.DAY_OF_MONTH, 1) }.get(JCalendar.DAY_OF_WEEK) - 1
    private val days = today.getActualMaximum(JCalendar.DAY_OF_MONTH)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        selectListener = listener
        post { listener?.onCalendarSelect(selected, false) }
    }

    /**
     * The shown month never changes in this stub, so this listener is stored but never called.
     * CalendarView calls it whenever the shown month changes.
     */
    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        monthChangeListener = listener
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
            val cx = cw * (cell % 7 + 0.5f)
            val cy = ch * (cell / 7 + 0.5f)
            if (day == selected.day) {
                paint.color = Color.parseColor("#2C77EF")
                canvas.drawCircle(cx, cy, minOf(cw, ch) * 0.4f, paint)
            }
            paint.color = if (day == selected.day) Color.WHITE else Color.DKGRAY
            canvas.drawText(day.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val cell = (event.y / (height / 6f)).toInt() * 7 + (event.x / (width / 7f)).toInt()
            val day = cell - offset + 1
            if (day in 1..days) {
                selected = Calendar(curYear, curMonth, day)
                invalidate()
                selectListener?.onCalendarSelect(selected, true)
            }
        }
        return true
    }
}
