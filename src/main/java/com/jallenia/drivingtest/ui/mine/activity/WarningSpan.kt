/*
 * Builds the mock-exam warning sentence by passing six text runs, in reading order, to
 * SpanHelper.span, each with a private singleton that sets that run's text color on the
 * SpanBuilder. Three runs (the label, the point deduction and the question limit) take their color
 * from ThemeUtils theme checks, and the other three are always black. No state is kept between
 * calls.
 */
package com.jallenia.drivingtest.ui.mine.activity

import unnamed.ColorHelper
import unnamed.SpanBuilder
import unnamed.SpanHelper
import unnamed.ThemeUtils

/**
 * Implementing Function1 lets WarningSpan be passed wherever a (SpanBuilder) -> Unit is expected.
 */
object WarningSpan : Function1<SpanBuilder, Unit> {
    override fun invoke(span: SpanBuilder) = buildSpans(span)

    private fun buildSpans(span: SpanBuilder) {
        // The calls run in the order of the sentence, so moving one moves its text within the
        // warning.
        SpanHelper.span(span, "注意：", HighlightThemeColorStyle)
        SpanHelper.span(span, "模拟考试不能修改答案，每错一题扣", HighlightBlackStyle)
        SpanHelper.span(span, "5分", ScoreDeductionSpan)
        SpanHelper.span(span, "，答错超过", ExceedLimitSpan)
        SpanHelper.span(span, "2道", FailCountSpan)
        SpanHelper.span(span, "，考试不通过，系统将自动提醒交卷。", FailNoticeSpan)
    }

    // “注意：”：按主题取红色或黑色
    private object HighlightThemeColorStyle : Function1<SpanBuilder, Unit> {
        override fun invoke(span: SpanBuilder) = applyStyle(span)
        private fun applyStyle(span: SpanBuilder) {
            // The first true branch wins. If black and alt-red both report true, the text is black
            // because that check comes first. If no check matches, no color is set and the run
            // keeps the builder's existing color.
            when {
                ThemeUtils.isPrimaryRedTheme() || ThemeUtils.isSecondaryRedTheme() -> span.setTextColor(ColorHelper.parseColor("#FF0010"))
                ThemeUtils.isBlackTheme() -> span.setTextColor(ColorHelper.parseColor("#000000"))
                ThemeUtils.isAltRedTheme() -> span.setTextColor(ColorHelper.parseColor("#FF0010"))
            }
        }
    }

    // “模拟考试不能修改答案，每错一题扣”：黑色字体
    private object HighlightBlackStyle : Function1<SpanBuilder, Unit> {
        override fun invoke(span: SpanBuilder) = applyStyle(span)
        private fun applyStyle(span: SpanBuilder) {
            // Fixed black, whatever the theme.
            span.setTextColor(ColorHelper.parseColor("#000000"))
        }
    }

    // “5分”：按主题取红色或黑色
    private object ScoreDeductionSpan : Function1<SpanBuilder, Unit> {
        override fun invoke(span: SpanBuilder) = applyScoreColor(span)
        private fun applyScoreColor(span: SpanBuilder) {
            // Repeats the branch order of HighlightThemeColorStyle; editing one copy leaves the
            // other two unchanged.
            when {
                ThemeUtils.isPrimaryRedTheme() || ThemeUtils.isSecondaryRedTheme() -> span.setTextColor(ColorHelper.parseColor("#FF0010"))
                ThemeUtils.isBlackTheme() -> span.setTextColor(ColorHelper.parseColor("#000000"))
                ThemeUtils.isAltRedTheme() -> span.setTextColor(ColorHelper.parseColor("#FF0010"))
            }
        }
    }

    // “，答错超过”：黑色字
    private object ExceedLimitSpan : Function1<SpanBuilder, Unit> {
        override fun invoke(span: SpanBuilder) = applyBlackText(span)
        private fun applyBlackText(span: SpanBuilder) {
            span.setTextColor(ColorHelper.parseColor("#000000"))
        }
    }

    // “2道”：按主题取红色或黑色
    private object FailCountSpan : Function1<SpanBuilder, Unit> {
        override fun invoke(span: SpanBuilder) = applyFailCountColor(span)
        private fun applyFailCountColor(span: SpanBuilder) {
            // Same theme rules as the label and deduction runs, including the no-match case.
            when {
                ThemeUtils.isPrimaryRedTheme() || ThemeUtils.isSecondaryRedTheme() -> span.setTextColor(ColorHelper.parseColor("#FF0010"))
                ThemeUtils.isBlackTheme() -> span.setTextColor(ColorHelper.parseColor("#000000"))
                ThemeUtils.isAltRedTheme() -> span.setTextColor(ColorHelper.parseColor("#FF0010"))
            }
        }
    }

    // “，考试不通过，系统将自动提醒交卷。”：黑色字
    private object FailNoticeSpan : Function1<SpanBuilder, Unit> {
        override fun invoke(span: SpanBuilder) = applyBlackText(span)
        private fun applyBlackText(span: SpanBuilder) {
            // Always black, like the other fixed runs.
            span.setTextColor(ColorHelper.parseColor("#000000"))
        }
    }
}
