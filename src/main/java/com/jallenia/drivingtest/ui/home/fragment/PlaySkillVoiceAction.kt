/*
 * ShowSkillDialogAction hands this to the skill tip dialog. When invoked, it plays the question's
 * skill voice through the fragment's view model and passes an empty callback.
 */
package com.jallenia.drivingtest.ui.home.fragment

import com.jallenia.drivingtest.db.table.QuestionBankEntity

class PlaySkillVoiceAction(
    private val entity: QuestionBankEntity,
    private val fragment: AnswerFragment
) : () -> Unit {
    override fun invoke() {
        // If skill_voice is null, playVoice is never called.
        entity.skill_voice?.let { url ->
            fragment.viewModel.playVoice(url, SkillVoiceDoneNoOp)
        }
    }
}
