package com.jallenia.tools.model

/**
 * 历史上的今天：某月某日的事件
 */
data class TodayInHistoryData(
    val dayMonth: String,
    val list: List<TodayInHistoryBean>
)
