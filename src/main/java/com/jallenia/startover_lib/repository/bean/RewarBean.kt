/*
 * Award figures held as three non-null Double values.
 */
package com.jallenia.startover_lib.repository.bean

import androidx.annotation.Keep

@Keep
data class RewarBean(
    val atAwardSize: Double,
    val atAwardCount: Double,
    val atAwardDiffer: Double
)
