/*
 * Builds the pass-rate text: it appends a fixed label, then the rate followed by a percent sign,
 * colored by BlueSpan under the red theme, by GreenSpan under the blue theme, and left plain
 * otherwise.
 */
package com.jallenia.drivingtest.ui.mine.fragment

import com.jallenia.drivingtest.repository.bean.StatisticsResult
import unnamed.SpanBuilder
import unnamed.SpanHelper
import unnamed.ThemeUtils

internal class PassRateSpan(private val result: StatisticsResult) : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        buildSpan(builder)
    }

    private fun buildSpan(builder: SpanBuilder) {
        SpanHelper.append(builder, "及格率")
        // The red theme is checked first, so it wins if both checks hold; a rate of 85 appends
        // "85%".
        if (ThemeUtils.isRedTheme()) {
            SpanHelper.appendStyled(builder, "${result.exam_pass_rate}%", BlueSpan)
        } else if (ThemeUtils.isBlueTheme()) {
            SpanHelper.appendStyled(builder, "${result.exam_pass_rate}%", GreenSpan)
        } else {
            SpanHelper.append(builder, "${result.exam_pass_rate}%")
        }
    }
}
