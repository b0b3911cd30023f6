/*
 * Holds one graded result with timestamps, score, pass count and time used.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/**
 * Every field is nullable, so readers must handle a missing value as null.
 */
@Keep
data class GradeDetails(
    val category_id: Int?,
    val create_time: String?,
    val id: Int?,
    val is_pass: Int?,  //是否通过
    val pass_num: Int?,
    val score: Int?,
    val subject: Int?,
    val update_time: String?,
    val user_id: Int?,
    val using_time: Int?
)
