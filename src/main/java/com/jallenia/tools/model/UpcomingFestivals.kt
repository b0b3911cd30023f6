package com.jallenia.tools.model

/**
 * 即将到来的节日：月、日、节日名、日期、相差天数
 */
data class UpcomingFestivals(
    val month: String,
    val dayOfMonth: String,
    val festival: String,
    val data: String,
    val differDay: Int
)
