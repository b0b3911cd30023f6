/*
 * Checks ScoreCalculator's question count, points per question and allowed mistakes for each stage
 * and car type, the car type being the one saved through UserInfoManager. Each pair makes 100
 * points, and the allowance leaves 90: 100 × 1 with 10 wrong, or 50 × 2 with 5 wrong.
 */
package com.jallenia.drivingtest.util

import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UserInfoManager

/** The mock exam's paper and pass mark: 100 questions (50 for subject four or a motorbike), 90 points to pass. */
@RunWith(RobolectricTestRunner::class)
class ScoreCalculatorTest {

    /**
     * The saved car type persists across tests, so it is put back to TROLLEY after each one.
     */
    @After
    fun tearDown() = UserInfoManager.saveSbjInfoType(CarTypeEnum.TROLLEY)

    @Test
    fun carSubjectOneHasAHundredQuestionsOfAPointTenWrongAllowed() {
        UserInfoManager.saveSbjInfoType(CarTypeEnum.TROLLEY)
        assertEquals(100, ScoreCalculator.getQuestionCount(StageEnum.STAGE1))
        assertEquals(1, ScoreCalculator.getScorePerQuestion(StageEnum.STAGE1))
        assertEquals(10, ScoreCalculator.getErrorAllowance(StageEnum.STAGE1))
    }

    @Test
    fun subjectFourAndMotorbikeHaveFiftyOfTwoPointsFiveWrongAllowed() {
        // Asserted before switching to MOTORCYCLE, so subject four gives 50 whatever car type is
        // saved at that point.
        assertEquals(50, ScoreCalculator.getQuestionCount(StageEnum.STAGE4))
        UserInfoManager.saveSbjInfoType(CarTypeEnum.MOTORCYCLE)
        assertEquals(50, ScoreCalculator.getQuestionCount(StageEnum.STAGE1))
        assertEquals(2, ScoreCalculator.getScorePerQuestion(StageEnum.STAGE1))
        assertEquals(5, ScoreCalculator.getErrorAllowance(StageEnum.STAGE1))
    }
}
