package com.jallenia.tools.model

/**
 * 历史上的今天：一件事的年份与标题
 */
data class TodayInHistoryBean(
    val date: String,
    val title: String
)
