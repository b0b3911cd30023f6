/*
 * Runs when the user tries to leave an answer session: it formats the activity's remaining time as
 * minutes and seconds and shows the leave-confirmation tip dialog with the answered count and the
 * total number of question ids.
 */
package com.jallenia.drivingtest.ui.home.activity

import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.util.DialogHelper

internal class LeaveDialogAction(
    private val activity: AnswerActivity,
    private val answerCount: Int
) : () -> Unit { override fun invoke() {
    // Whole hours and days are dropped: 3725 gives 125 here, so minute is 2 and the seconds are 5,
    // and the text reads "2:05".
    val hour = activity.remainingTime % 86400 % 3600
    val minute = hour / 60
    val currentMillisecond = activity.remainingTime % 86400 % 3600 % 60
    val stringBuilder = StringBuilder()
    if (currentMillisecond < 10) {
        stringBuilder.append(minute).append(":0").append(currentMillisecond)
    } else {
        stringBuilder.append(minute).append(":").append(currentMillisecond)
    }
    DialogHelper.showExamTipDialog(
        activity = activity,
        titleStr = "确认离开",
        confirmStr = "继续答题",
        answerCount,
        activity.getViewModel<AnswerActivityViewModel>().getIds().size,
        timeStr = stringBuilder.toString(),
        { activity.callSuperOnBackPressed(); activity.resetFeedAd() },
        { activity.resetFeedAd() },
        { activity.configureByExamType() },
        isAnswer = true,
        adView = activity.getFeedAd()
    )
} }
