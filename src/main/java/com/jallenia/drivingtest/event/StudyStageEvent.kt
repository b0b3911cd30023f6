package com.jallenia.drivingtest.event

import androidx.annotation.Keep
import com.jallenia.drivingtest.repository.bean.StageEnum

/**
 * studyCarStageEnum 学习车型阶段
 */
@Keep
data class StudyStageEvent(
        val studyCarStageEnum: StageEnum,
)
