/*
 * Wraps one qid as a non-null Int, unlike QidsBean's nullable list.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class QidBean(
    val qid: Int
)
