/*
 * Pairs String total with a list of QuestionBankEntity rows, both nullable.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep
import com.jallenia.drivingtest.db.table.QuestionBankEntity

@Keep
data class QuestionBankResult(
    val total: String?,
    val list: List<QuestionBankEntity>?
)
