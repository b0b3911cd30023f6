package com.jallenia.tools.model

/**
 * 生日性格
 */
data class BirthPersonalData(
    val title: String,
    val content: String
)
