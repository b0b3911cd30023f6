/*
 * Builds the correct-rate text: it appends a fixed label, then the rate followed by a percent
 * sign, colored by RedSpan under the red theme, by RedSpanAlt under the blue theme, and left plain
 * otherwise.
 */
package com.jallenia.drivingtest.ui.mine.fragment

import com.jallenia.drivingtest.repository.bean.StatisticsResult
import unnamed.SpanBuilder
import unnamed.SpanHelper
import unnamed.ThemeUtils

internal class TrueRateSpan(private val result: StatisticsResult) : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        buildSpan(builder)
    }

    private fun buildSpan(builder: SpanBuilder) {
        SpanHelper.append(builder, "正确率")
        // The red theme is checked first, so it wins if both checks hold; a rate of 92 appends
        // "92%".
        if (ThemeUtils.isRedTheme()) {
            SpanHelper.appendStyled(builder, "${result.answer_true_rate}%", RedSpan)
        } else if (ThemeUtils.isBlueTheme()) {
            SpanHelper.appendStyled(builder, "${result.answer_true_rate}%", RedSpanAlt)
        } else {
            SpanHelper.append(builder, "${result.answer_true_rate}%")
        }
    }
}
