/*
 * Builds the same 合格标准 text as ExamPassStandardSpans, but styles the label with ExamGrayStyleSpan
 * and the body with PassScoreStyle.
 */
package com.jallenia.drivingtest.ui.home.activity

import unnamed.SpanBuilder
import unnamed.SpanHelper

/**
 * 构建合格标准富文本span。
 */
internal object PassStandardSpans : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        SpanHelper.span(span, "合格标准：", ExamGrayStyleSpan)
        SpanHelper.span(span, " 90分及格(满分100分)", PassScoreStyle)
    }
}
