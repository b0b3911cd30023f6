/*
 * Pairs a year number with that year's SwitchAfterHoliday entries, starting empty.
 */
package com.jallenia.tools.model

class YearByHoliday {
    var year = 0
    var list: List<SwitchAfterHoliday> = ArrayList()
}
