/*
 * Swaps the unlock dialog for the skill tip dialog of one question. In order, it dismisses any
 * unlock dialog, raises the stored video count, releases the shared AudioPlayer, works out how
 * many views remain out of five, shows the dialog and then plays the skill voice. The dialog gets
 * PlaySkillVoiceAction to replay the voice and ReturnToAnswerActivityAction to advance the
 * activity. ClearSelectionAction goes to playVoice as its callback.
 */
package com.jallenia.drivingtest.ui.home.fragment

import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.util.AudioPlayer
import com.jallenia.drivingtest.util.DialogHelper
import unnamed.UserInfoManager

class ShowSkillDialogAction(
    private val fragment: AnswerFragment,
    private val entity: QuestionBankEntity
) : () -> Unit {
    override fun invoke() {
        fragment.unlockDialog?.dismiss()
        // The count is raised before it is read, so the remaining figure already counts this view.
        UserInfoManager.incrementVideoCount()
        AudioPlayer.instance.release()
        val videoCount = UserInfoManager.getVideoCount()
        val activity = fragment.requireActivity()
        // Example: a count of 3 leaves 2. A count of 5 or more gives 0 instead of a negative
        // number.
        val remainCount = (5 - videoCount).coerceAtLeast(0)
        // A null skill_gif is replaced, so the dialog always gets a non-null string.
        val gifUrl = entity.skill_gif ?: ""
        // The dialog that is returned is kept in the fragment's skillDialog field.
        fragment.skillDialog = DialogHelper.showSkillTipDialog(
            activity,
            remainCount,
            gifUrl,
            PlaySkillVoiceAction(entity, fragment),
            ReturnToAnswerActivityAction(fragment)
        )
        // Playback starts only after the dialog is shown. If skill_voice is null, nothing plays.
        entity.skill_voice?.let { url ->
            fragment.viewModel.playVoice(url, ClearSelectionAction(fragment))
        }
    }
}
