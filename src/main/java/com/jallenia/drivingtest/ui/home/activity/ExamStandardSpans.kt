/*
 * Builds the 考试标准 text: a gray label from ExamStandardLabelStyle, then "45 minutes, 100 questions"
 * in ExamStandardTextStyle.
 */
package com.jallenia.drivingtest.ui.home.activity

import unnamed.SpanBuilder
import unnamed.SpanHelper

/**
 * 构建“考试标准”富文本。
 */
internal object ExamStandardSpans : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        SpanHelper.span(span, "考试标准：", ExamStandardLabelStyle)
        SpanHelper.span(span, "45分钟，100题", ExamStandardTextStyle)
    }
}
