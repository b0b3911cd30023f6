/*
 * Lists four exam modes, kept by @Keep so shrinking leaves their names intact.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
enum class ExamTypeEnum {
    LIAN_XI,    //练习
    KAO_SHI,     //考试
    SAN_LI_LIAN_XI,
    SAN_LI_KAO_SHI
}
