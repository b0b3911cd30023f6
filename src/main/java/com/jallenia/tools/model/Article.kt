package com.jallenia.tools.model

/**
 * 星座文章：type 为分类（hunlian、mingxing、yunshi、shiye、qita）
 */
data class Article(
    val type: String,
    val title: String,
    val date: String,
    val image: String,
    val content: String
)
