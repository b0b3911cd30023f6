/*
 * Pairs a total with a mutable list of QidBean entries.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class IdsResult(
    val total: String?,
    val list: MutableList<QidBean>
)
