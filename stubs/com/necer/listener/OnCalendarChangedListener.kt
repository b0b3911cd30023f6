// Stand-in for NCalendar's change listener (com.necer.listener), written from this app's calls (month 1-12).
package com.necer.listener

fun interface OnCalendarChangedListener {
    fun onCalendarChange(year: Int, month: Int, day: Int)
}
