/*
 * Span style that sets text color #666666, used for the label in QuestionStandardSpans.
 */
package com.jallenia.drivingtest.ui.home.activity

import unnamed.ColorHelper
import unnamed.SpanBuilder

internal object QuestionStandardLabelStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setTextColor(ColorHelper.parseColor("#666666"))
    }
}
