package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/**
 * Holds six nullable integer counts and flags for the study plan; any of them can be null, so
 * callers need a default before doing arithmetic.
 */
@Keep
data class VipStudyPlanBean(val examPassNum: Int?,
                            val examTotal: Int?,
                            val isChoiceAnswer: Int?,
                            val isChoiceTotal: Int?,
                            val isSecretAnswer: Int?,
                            val isSecretPaper: Int?)
