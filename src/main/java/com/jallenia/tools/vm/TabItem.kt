package com.jallenia.tools.vm

/**
 * 一个分类标签：分类 id 与标题
 */
data class TabItem(
    val id: String,
    val title: String
)
