/*
 * Span styling callback that colors the text according to the view model's correct flag, which it
 * reads again on every call.
 */
package com.jallenia.drivingtest.ui.home.fragment

import unnamed.ColorHelper
import unnamed.SpanBuilder

class SelectedColorSpanStyle(
    private val fragment: AnswerFragment,
) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        // Only an explicit true gives #21C17C. Both false and a null value give #FF0010.
        val color = if (fragment.viewModel.correct.value == true) {
            ColorHelper.parseColor("#21C17C")
        } else {
            ColorHelper.parseColor("#FF0010")
        }
        span.setColor(color)
    }
}
