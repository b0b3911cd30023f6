/*
 * Carries the payment parameters that the server returns for a WeChat app payment; every field is
 * nullable, so callers must check each one before use.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/**
 * The property named package needs backticks because package is a Kotlin keyword.
 */
@Keep
data class VipPayWechatBean(val appid: String?,
                            val noncestr: String?,
                            val `package`: String?,
                            val partnerid: String?,
                            val prepayid: String?,
                            val sign: String?,
                            val timestamp: String?)
