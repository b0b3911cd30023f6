/*
 * IP report result from doReportIpReport; every field defaults to null.
 */
package com.jallenia.startover_lib.repository.bean

import androidx.annotation.Keep

@Keep
data class ReportIpBean(
    val businessId: String?=null,
    val ip: String?=null,
    val ipCity: String?=null
)
