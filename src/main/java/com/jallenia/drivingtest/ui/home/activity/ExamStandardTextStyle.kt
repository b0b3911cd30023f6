/*
 * Span style that sets text color #333333, used for the body in ExamStandardSpans.
 */
package com.jallenia.drivingtest.ui.home.activity

import unnamed.ColorHelper
import unnamed.SpanBuilder

internal object ExamStandardTextStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setTextColor(ColorHelper.parseColor("#333333"))
    }
}
