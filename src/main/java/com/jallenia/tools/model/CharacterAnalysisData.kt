package com.jallenia.tools.model

/**
 * 性格测试结果：性格类型、概述与各项特征
 */
data class CharacterAnalysisData(
    val name: String,
    val desc: String,
    val list: List<Characteristic>
)
