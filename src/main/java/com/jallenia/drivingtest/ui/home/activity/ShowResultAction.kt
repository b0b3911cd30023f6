/*
 * Invoked with the exam's counts and remaining time, it formats the time as minutes and seconds,
 * computes a score and shows the result dialog, which treats a remaining time of zero or less as a
 * timeout. The dialog's callbacks mark the paper submitted, hand it in with the used time, or
 * reconfigure the screen for the exam type, and the first two also reset the feed ad.
 */
package com.jallenia.drivingtest.ui.home.activity

import com.jallenia.ad.util.LogUtil
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.drivingtest.util.ScoreCalculator

internal class ShowResultAction(
    private val stage: StageEnum,
    private val activity: AnswerActivity
) : (Int, Int, Int, Long) -> Unit {
    override fun invoke(errorCount: Int, correctCount: Int, answerIndex: Int, remainTime: Long) {
        showResult(errorCount, correctCount, answerIndex, remainTime)
    }
    private fun showResult(errorCount: Int, correctCount: Int, answerIndex: Int, remainTime: Long) {
        val hour = remainTime % 86400 % 3600
        val minute = hour / 60
        val currentMillisecond = remainTime % 86400 % 3600 % 60
        LogUtil.d("dev_mock", "minute:$minute-currentMillisecond:${currentMillisecond}")

        val stringBuilder = StringBuilder()
        if (currentMillisecond < 10) {
            stringBuilder.append(minute).append(":0").append(currentMillisecond)
        } else {
            stringBuilder.append(minute).append(":").append(currentMillisecond)
        }
        // The score is the stage's per-question score times answerIndex, and 90 or more selects
        // the passing title; for example, a per-question score of 2 with an answerIndex of 45
        // gives 90 and passes.
        val score = ScoreCalculator.getScorePerQuestion(stage) * answerIndex
        var startTest = "考试不合格"
        if (score >= 90) startTest = "考试合格"

        DialogHelper.showExamResultDialog(
            activity = activity,
            "$startTest",
            errorCount.toString(),
            "$correctCount",
            score.toString(),
            stringBuilder.toString(),
            isTimeOut = remainTime <= 0,
            { activity.getViewModel<AnswerActivityViewModel>().markPaperSubmitted(); activity.resetFeedAd() },
            {  activity.getViewModel<AnswerActivityViewModel>().run {
                // The used time is read when this callback runs, as the exam duration minus the
                // activity's current remainingTime rather than the remainTime passed in.
                val usedTimeMillSeconds = activity.getViewModel<AnswerActivityViewModel>().getKaoShiDuration() - activity.remainingTime
                activity.getViewModel<AnswerActivityViewModel>().handPaper(usedTimeMillSeconds)
            }; activity.resetFeedAd() },
            { activity.configureByExamType() },
            adView = activity.getFeedAd()
        )
    }
}
