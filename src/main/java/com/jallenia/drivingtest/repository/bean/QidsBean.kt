package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/**
 * 题目id信息
 */
@Keep
data class QidsBean(
    val qids: List<Int>?
)
