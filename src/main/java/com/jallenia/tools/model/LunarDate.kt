/*
 * Mutable holder for one day's solar and lunar fields, festivals and the yi and ji lists; strings
 * start empty and numbers at 0.
 */
package com.jallenia.tools.model

/**
 * 某一天的公历与农历信息
 */
class LunarDate {
    var id = 0

    //公历
    var year = ""
    var month = ""
    var day = ""
    var week = 0

    //农历
    var lunarYear = ""
    var lunarMonth = ""
    var lunarDay = ""
    var ganzhi = ""
    var shengxiao = ""

    var festivalSolar = ""
    var festivalLunar = ""

    //宜忌
    var yi: List<String> = ArrayList()
    var ji: List<String> = ArrayList()
}
