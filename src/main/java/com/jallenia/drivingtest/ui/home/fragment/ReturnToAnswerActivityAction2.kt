/*
 * No-argument callback that triggers the next click on the fragment's hosting AnswerActivity.
 */
package com.jallenia.drivingtest.ui.home.fragment

import com.jallenia.drivingtest.ui.home.activity.AnswerActivity

class ReturnToAnswerActivityAction2(
    private val fragment: AnswerFragment
) : () -> Unit {
    /**
     * requireActivity throws if the fragment is not attached, and the cast throws if the host is
     * not an AnswerActivity.
     */
    override fun invoke() {
        (fragment.requireActivity() as AnswerActivity).performNextClick()
    }
}
