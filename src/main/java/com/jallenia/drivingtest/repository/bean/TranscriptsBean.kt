/*
 * Holds an optional list of grade details and an optional maximum score.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class TranscriptsBean(
    val list: List<GradeDetails>?,
    val max_score: Int?
)
