/*
 * Colors a span gray, applying #666666 twice: once through setTextColor, once through color.
 */
package com.jallenia.drivingtest.ui.home.activity

import unnamed.ColorHelper
import unnamed.SpanBuilder
import unnamed.toColor

internal object ExamGrayStyleSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setTextColor(ColorHelper.parseColor("#666666"))
        span.color("#666666".toColor())
    }
}
