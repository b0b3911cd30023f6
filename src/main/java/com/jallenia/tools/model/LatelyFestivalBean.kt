/*
 * Holds one upcoming festival's countdown, date, time, holiday length, name, timestamp and type,
 * all nullable.
 */
package com.jallenia.tools.model

import androidx.annotation.Keep

@Keep
class LatelyFestivalBean {

    var countDownDay: Int? = null
    var date: String? = null
    var time: String? = null
    var holidayDays: Int? = null
    var name: String? = null
    var longTime: Long? = null
    var type: Int? = null
}
