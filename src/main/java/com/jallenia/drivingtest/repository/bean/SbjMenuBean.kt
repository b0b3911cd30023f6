/*
 * Menu entry per subject; number and sbjId are fixed, status and isXinGui can change.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class SbjMenuBean(
    val number: Int, //序号
    val sbjId:Int,
    var status: Int,
    var isXinGui: Int,
)
