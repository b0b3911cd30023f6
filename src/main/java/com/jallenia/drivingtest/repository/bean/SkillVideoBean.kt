/*
 * Skill video entry; surface is required, the other fields may be null.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class SkillVideoBean(
    val id: Int?,
    val intro: String?,
    val url: String?,
    val surface:String, //封面
)
