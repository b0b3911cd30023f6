/*
 * Holds one VIP content record from JSON; every field is nullable, so missing keys leave nulls.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class VipBean(
    val create_time: String?,
    val gears_type: Int?,
    val id: Int?,
    val info: String?,
    val surface: String?,
    val subject: Int?,
    val title: String?,
    val update_time: String?,
    val video_url: String?
)
