/*
 * List of question ids with total given as a string; both nullable.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class SubjectIdResult(
    val total: String?,
    val list: List<SubjectIdBean>?
)
