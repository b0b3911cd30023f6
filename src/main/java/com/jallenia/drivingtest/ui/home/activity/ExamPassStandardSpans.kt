/*
 * Builds the 合格标准 text: a gray label from ExamPassLabelStyle, then the pass line (90 of 100) in
 * ExamPassTextStyle.
 */
package com.jallenia.drivingtest.ui.home.activity

import unnamed.SpanBuilder
import unnamed.SpanHelper

/**
 * 构建“合格标准”富文本。
 */
internal object ExamPassStandardSpans : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        SpanHelper.span(span, "合格标准：", ExamPassLabelStyle)
        SpanHelper.span(span, " 90分及格(满分100分)", ExamPassTextStyle)
    }
}
