/*
 * Membership record: numeric fields are Int, the three time fields String, every field nullable.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class MemberInfo(
    val category_id: Int?,
    val create_time: String?,
    val expire_time: String?,
    val id: Int?,
    val is_forever: Int?,
    val subject: Int?,
    val update_time: String?,
    val user_id: Int?
)
