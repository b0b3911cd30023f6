package com.jallenia.tools.model

/**
 * 利率表的一行
 */
data class RateModel(
    val str1: String,
    val str2: String,
    val str3: String
)
