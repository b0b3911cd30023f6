/*
 * Holiday entry from the API, with start and end days kept as strings.
 */
package com.jallenia.tools.model

/**
 * 接口返回的一个节假日安排
 */
class YearHolidayBean {
    var name: String = ""
    var startDay: String = ""
    var endDay: String = ""
    var holiday: String = ""
    var tip: String = ""
    var dayCount: Int = 0
    var startDayWeek: String = ""
}
