/*
 * Colors a span by the fragment's viewModel.correct value, which is read each time the style is
 * applied.
 */
package com.jallenia.drivingtest.ui.home.fragment

import unnamed.ColorHelper
import unnamed.SpanBuilder

internal class LianXiResultColorSpan(
    private val fragment: SanLiLianXiAnswerFragment
) : (SpanBuilder) -> Unit {
    fun applyStyle(span: SpanBuilder) {
        // Only a value of true picks the first color; false or a still-null value picks the
        // second.
        span.setForegroundColor(
            if (fragment.viewModel.correct.value == true) {
                ColorHelper.parseColor("#21C17C")
            } else {
                ColorHelper.parseColor("#FF0010")
            }
        )
    }

    override operator fun invoke(span: SpanBuilder) = applyStyle(span)
}
