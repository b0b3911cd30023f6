/*
 * Practice and exam counts with correct-answer and pass rates, all nullable.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class StatisticsResult(
    val answer_num: Int?,
    val answer_true_rate: Double?,
    val exam_num: Int?,
    val exam_pass_rate: Double?
)
