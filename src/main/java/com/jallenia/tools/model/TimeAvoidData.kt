/*
 * One time-slot entry with solar text, optional Lunar date and labels; every field is mutable and
 * defaulted, so it can start empty.
 */
package com.jallenia.tools.model

import com.nlf.calendar.Lunar

data class TimeAvoidData(
        var solarTime: String = "",
        var lunar: Lunar? = null,
        var tianZhi: String? = null,       //天支
        var time: String? = null,          //时辰
        var jiXiong: String? = null,       //吉凶
        var isCurrentTime: Boolean? = false         //是否为当前时辰
)
