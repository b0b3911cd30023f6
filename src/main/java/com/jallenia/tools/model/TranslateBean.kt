package com.jallenia.tools.model

/**
 * 字符转换结果
 */
data class TranslateBean(
    val result: String
)
