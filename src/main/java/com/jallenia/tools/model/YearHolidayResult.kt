/*
 * Wraps a list of YearHolidayBean items, which stays empty until assigned.
 */
package com.jallenia.tools.model

class YearHolidayResult {
    var list: List<YearHolidayBean> = ArrayList()
}
