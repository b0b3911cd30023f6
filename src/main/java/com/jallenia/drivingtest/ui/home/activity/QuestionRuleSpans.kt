/*
 * Builds the 出题标准 text: a gray label from QuestionLabelStyle, then the paper-assembly rule in
 * QuestionTextStyle.
 */
package com.jallenia.drivingtest.ui.home.activity

import unnamed.SpanBuilder
import unnamed.SpanHelper

/**
 * 构建出题标准富文本span。
 */
internal object QuestionRuleSpans : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        SpanHelper.span(span, "出题标准：", QuestionLabelStyle)
        SpanHelper.span(span, " 根据公安部规定出题规则组卷", QuestionTextStyle)
    }
}
