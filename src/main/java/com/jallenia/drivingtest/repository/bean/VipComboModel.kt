/*
 * Describes one VIP package parsed from JSON; prices, flags and counts stay nullable strings that
 * callers must parse. intro is mutable, so it can be set after parsing.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class VipComboModel(
    val app_id: String?,
    val create_time: String?,
    val delete_time: Any?,
    val desc: String?,
    val fake_price: String?,
    val id: String?,
    val is_forever: String?,
    val refund_rights: String?,
    val is_online: String?,
    val is_recommend: String?,
    val months_number: String?,
    val price: String?,
    val report_position: String?,
    val sort: String?,
    val title: String?,
    val update_time: String?,
    val weight: String?,
    var intro: List<IntroBean>?
)
