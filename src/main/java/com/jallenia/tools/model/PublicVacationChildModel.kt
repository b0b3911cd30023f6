package com.jallenia.tools.model

/**
 * 一个法定假日：公历月日、名称、农历日期、距今天数
 */
data class PublicVacationChildModel(
    val month: String,
    val day: String,
    val name: String,
    val lunar: String,
    val aFewDay: String
)
