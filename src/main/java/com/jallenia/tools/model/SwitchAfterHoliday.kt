/*
 * Holiday record whose start and end are held as Long times rather than date strings.
 */
package com.jallenia.tools.model

/**
 * 一个假期（含调休）
 */
class SwitchAfterHoliday {
    var name = ""
    var startTime = 0L
    var endTime = 0L
    var holiday = ""
    var tip = ""
    var dayCount = 0
    var startDayWeek = ""
    var startDay = ""
}
