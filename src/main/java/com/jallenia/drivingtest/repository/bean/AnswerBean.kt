package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/**
 * @param answer 答案
 * @param correct 是否正确答案
 */
@Keep
data class AnswerBean(
        var answerNumber: Int,
        var answer: String?,
        var correct: Boolean?,
        var subject: Int,
        var sbjId: Int,
        var categoryId: Int,
        var selected: Boolean
)
