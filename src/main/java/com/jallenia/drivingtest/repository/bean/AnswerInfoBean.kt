/*
 * Data holder for answering statistics; every field is a nullable Int covering counts, pass rate
 * and completion.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class AnswerInfoBean(
    // 总答题数
    val answerNum: Int?,
    // 总收藏数
    val collectNum: Int?,
    // 错题数
    val errorAnswerNum: Int?,
    val examNum: Int?,
    // 总通过率
    val examPassRate: Int?,
    // 通过数
    val isPassExamNum: Int?,
    // 完成度的分母
    val questionNum: Int?,
    // 完成度
    val rate: Int?,
)
