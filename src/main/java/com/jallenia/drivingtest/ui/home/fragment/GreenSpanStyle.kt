/*
 * Span styling callback: each call sets the span's text color to the hex color #43AD6E.
 */
package com.jallenia.drivingtest.ui.home.fragment

import unnamed.ColorHelper
import unnamed.SpanBuilder

object GreenSpanStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setColor(ColorHelper.parseColor("#43AD6E"))
    }
}
