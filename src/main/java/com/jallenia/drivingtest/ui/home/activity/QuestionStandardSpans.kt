/*
 * Builds the same 出题标准 text as QuestionRuleSpans, styled by QuestionStandardLabelStyle and
 * QuestionStandardTextStyle instead.
 */
package com.jallenia.drivingtest.ui.home.activity

import unnamed.SpanBuilder
import unnamed.SpanHelper

/**
 * 构建“出题标准”富文本。
 */
internal object QuestionStandardSpans : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        SpanHelper.span(span, "出题标准：", QuestionStandardLabelStyle)
        SpanHelper.span(span, " 根据公安部规定出题规则组卷", QuestionStandardTextStyle)
    }
}
