/*
 * Holds an icon, id, title and url, each of which may be null.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class DrivingLicenseBean(
    val icon: String?,
    val id: Int?,
    val title: String?,
    val url: String?
)
