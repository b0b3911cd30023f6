package com.jallenia.tools.model

/**
 * 血型配对结果
 */
data class BloodMatchData(
    val content: String
)
