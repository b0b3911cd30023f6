package com.jallenia.tools.model

/**
 * 手机号归属地：省份、城市、运营商
 */
data class PhoneNumberModel(
    val province: String,
    val city: String,
    val company: String
)
