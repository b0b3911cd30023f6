/*
 * Derives exam scoring from the question count: 50 questions for motorcycles or STAGE4, otherwise
 * 100.
 */
package com.jallenia.drivingtest.util

import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import unnamed.UserInfoManager

object ScoreCalculator{
    /**
     * Integer division: 100 questions give 1 point each and an allowance of 10, while 50 questions
     * give 2 points each and an allowance of 5.
     */
    fun getErrorAllowance(stageEnum: StageEnum): Int =
        10 / getScorePerQuestion(stageEnum)

    fun getScorePerQuestion(stageEnum: StageEnum): Int =
        100 / getQuestionCount(stageEnum)


    fun getQuestionCount(stageEnum: StageEnum): Int {
        val count = when{
            UserInfoManager.getSbjInfoType() == CarTypeEnum.MOTORCYCLE || stageEnum == StageEnum.STAGE4 -> 50
            else -> 100
        }
        return count
    }
}
