/*
 * Immutable user profile record in which every field is a nullable String, including ids, times
 * and flags; @Keep stops code shrinking from removing or renaming the class.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class UserInfoBean(
    val app_id: String?,
    val create_time: String?,
    val device_id: String?,
    val gender: String?,
    val head_img_url: String?,
    val id: String?,
    val is_unregister: String?,
    val mobile: String?,
    val model: String?,
    val nickname: String?,
    val openid: String?,
    val real_channel: String?,
    val register_channel: String?,
    val register_version: String?,
    val update_time: String?,
    val wechat_nickname: String?,
    val constellation: String?,
    val birth: String?
)
