/*
 * Server time result from getTime, holding time and millisecondTime as Long values.
 */
package com.jallenia.startover_lib.repository.bean

import androidx.annotation.Keep

@Keep
data class ServiceTimeBean(
    val dateTime: String?,
    val time: Long,
    val millisecondTime: Long
)
