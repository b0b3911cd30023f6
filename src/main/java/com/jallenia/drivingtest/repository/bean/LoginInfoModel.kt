/*
 * Nullable user profile record; valid, id and token are read-only while the other fields,
 * including VIP status, can change.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class LoginInfoModel(
    val valid: String?,
    val id: String?,
    var nickname: String?,
    var headImgUrl: String?,
    val token: String?,
    var mobile: String?,
    var openid: String?,
    var vipExpireTime: String? = null,
    var isVip: String? = null,//是否是会员true/false
    var create_time: String? = null//注册时间
)
