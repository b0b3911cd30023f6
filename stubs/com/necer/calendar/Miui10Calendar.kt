// Stand-in for NCalendar's Miui10Calendar (com.necer.calendar), written from this app's calls: draws a month, each day
// with its lunar day, solar term or festival below (as NCalendar's default painter does, from cn.6tail lunar); a swipe
// or toNextPager/toLastPager moves between months, a tap selects a day; each change goes to the listener.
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
import com.nlf.calendar.Solar
import java.util.Calendar
import kotlin.math.abs

/**
 * Only a month grid is drawn; NCalendar's Miui10Calendar can also fold into a single week row.
 */
class Miui10Calendar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val month = Calendar.getInstance()
    private var selected = month.get(Calendar.DAY_OF_MONTH)
    private var adapter: CalendarAdapter? = null
    private var listener: OnCalendarChangedListener? = null
    private var downX = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    /**
     * The adapter is kept but onDraw never uses it, while NCalendar builds each day cell from the
     * adapter.
     */
    fun setCalendarAdapter(adapter: CalendarAdapter?) {
        this.adapter = adapter
        invalidate()
    }

    fun setOnCalendarChangedListener(listener: OnCalendarChangedListener?) {
        this.listener = listener
        changed()
    }

    fun toNextPager() = page(1)

    fun toLastPager() = page(-1)

    private fun page(by: Int) {
        month.add(Calendar.MONTH, by)
        val today = Calendar.getInstance()
        val isThisMonth = month.get(Calendar.YEAR) == today.get(Calendar.YEAR) && month.get(Calendar.MONTH) == today.get(Calendar.MONTH)
        selected = if (isThisMonth) today.get(Calendar.DAY_OF_MONTH) else 1
        invalidate()
        changed()
    }

    private fun changed() {
        listener?.onCalendarChange(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, selected)
    }

    /** What a day shows below its number: festival, else solar term, else the lunar day. */
    private fun lunarText(day: Int): String {
        val solar = Solar.fromYmd(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, day)
        val lunar = solar.lunar
        return (lunar.festivals + solar.festivals).firstOrNull() ?: lunar.jieQi.ifEmpty { null }
            ?: if (lunar.day == 1) lunar.monthInChinese + "月" else lunar.dayInChinese
    }

    /**
     * Weeks always start on Sunday here, as DAY_OF_WEEK minus one gives the first day's column;
     * NCalendar lets the first weekday be set.
     */
    private fun offset(): Int = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK) - 1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(w, resolveSize(w / 7 * 6, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cw = width / 7f
        val ch = height / 6f
        val density = resources.displayMetrics.scaledDensity
        for (day in 1..month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            val cell = offset() + day - 1
            val x = cw * (cell % 7 + 0.5f)
            val y = ch * (cell / 7 + 0.5f)
            paint.color = if (day == selected) Color.parseColor("#2C77EF") else Color.DKGRAY
            paint.isFakeBoldText = day == selected
            paint.textSize = 14 * density
            canvas.drawText(day.toString(), x, y, paint)
            paint.textSize = 9 * density
            canvas.drawText(lunarText(day), x, y + 12 * density, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP -> if (abs(event.x - downX) > width / 4f) {
                page(if (event.x < downX) 1 else -1)
            } else {
                val day = (event.y / (height / 6f)).toInt() * 7 + (event.x / (width / 7f)).toInt() - offset() + 1
                if (day in 1..month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    selected = day
                    invalidate()
                    changed()
                }
            }
        }
        return true
    }
}
