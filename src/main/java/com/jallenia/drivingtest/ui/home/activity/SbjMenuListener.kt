/*
 * Forwards events from the bottom-sheet question menu to the answer screen: picking an item moves
 * the pager, previous and next replay clicks on the screen's own buttons, and favourite changes go
 * to the view model's collectQuestion.
 */
package com.jallenia.drivingtest.ui.home.activity

import com.obsadex.drivingtest.databinding.ActivityAnswerBinding
import com.jallenia.drivingtest.ui.home.dialog.BottomSheetSbjMenu
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel

class SbjMenuListener(
    private val binding: ActivityAnswerBinding,
    private val activity: AnswerActivity
) : BottomSheetSbjMenu.Listener {
    override fun onItemSelected(position: Int) { binding.viewPager.currentItem = position }
    override fun onPrevious() { binding.btnPrevious.performClick() }
    override fun next() { binding.btnNext.performClick() }
    override fun onFavoriteChanged(selePosition: Int, isCollect: Int) {
        activity.getViewModel<AnswerActivityViewModel>().collectQuestion(selePosition, isCollect)
    }
}
