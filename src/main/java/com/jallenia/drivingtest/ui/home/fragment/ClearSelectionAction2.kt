/*
 * No-argument callback that marks the fragment binding's voice icon as not selected.
 */
package com.jallenia.drivingtest.ui.home.fragment

class ClearSelectionAction2(
    private val fragment: AnswerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getBinding().ivVoice.isSelected = false
    }
}
