/*
 * Ad switch response from getAdSwitchV4; all fields, flags included, are nullable strings.
 */
package com.jallenia.startover_lib.repository.bean

import androidx.annotation.Keep

@Keep
data class AdConfigBean(
    val isBlack: String?,
    val isCompliant: String?,
    val compliantAdInit: String?,
    val businessId: String?,
    val blackType: String?
)
