package com.jallenia.drivingtest.repository.bean

/**
 * 城市列表的一项，section 为分组名（城市名首字母）
 */
open class City(
    val id: Int,
    val parentId: Int,
    val code: String,
    val level: Int,
    val name: String,
    val firstLetter: String
) {
    val section: String
        get() = firstLetter
}
