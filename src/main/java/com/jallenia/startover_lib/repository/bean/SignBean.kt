/*
 * Mutable sign record; only indexDate and date are required, and the rest default to false or
 * zero.
 */
package com.jallenia.startover_lib.repository.bean

import androidx.annotation.Keep

@Keep
data class SignBean(
    var indexDate:Int,
    var date:Long,
    var isSign:Boolean = false,
    var signCount:Int = 0,
    var awardSize:Double = 0.0
)
