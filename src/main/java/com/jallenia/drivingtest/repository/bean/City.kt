package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/**
 * 城市列表的一项；section 是分组的标题：拼音首字母，或“热门城市”
 */
@Keep
open class City(
    val id: Int,
    val parentId: Int,
    val code: String,
    val level: Int,
    val name: String,
    val firstLetter: String
) {
    val section: String
        get() = if (firstLetter.matches(Regex("^[A-Za-z].*"))) firstLetter.substring(0, 1).uppercase() else firstLetter
}
