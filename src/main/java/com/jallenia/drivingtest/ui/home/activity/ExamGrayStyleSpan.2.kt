package com.jallenia.drivingtest.ui.home.activity

import unnamed.SpanBuilder
import unnamed.toColor

internal object ExamGrayStyleSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#666666".toColor())
    }
}
