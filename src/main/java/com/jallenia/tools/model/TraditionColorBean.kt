package com.jallenia.tools.model

/**
 * 中国传统色：名称与色值（#RRGGBB）
 */
data class TraditionColorBean(
    val name: String,
    val color: String
)
