/*
 * Describes one practice category, every field nullable, nesting its child items; @Keep shields it
 * from code shrinking.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class ClassifyPracticeBean(
    val category_id: Int?,
    var children: MutableList<ClassifyPracticeItemBean>?,
    val create_time: String?,
    val desc: String?,
    val id: Int?,
    val image: String?,
    val is_chapter: Int?,
    val is_xingui: Int?,
    val parent_id: Int?,
    val question_num: Int?,
    val subject: Int?,
    val title: String?,
    val update_time: String?
)
