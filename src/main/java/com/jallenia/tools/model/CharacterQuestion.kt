package com.jallenia.tools.model

/**
 * 性格测试题：q 题目，a、b 两个答案，ia、ib 选中时记下的值
 */
data class CharacterQuestion(
    val q: String,
    val a: String,
    val b: String,
    val ia: String,
    val ib: String
)
