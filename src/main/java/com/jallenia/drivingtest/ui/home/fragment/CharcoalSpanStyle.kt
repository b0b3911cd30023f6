/*
 * Span styling callback: each call sets the span's text color to the hex color #333333.
 */
package com.jallenia.drivingtest.ui.home.fragment

import unnamed.ColorHelper
import unnamed.SpanBuilder

object CharcoalSpanStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setColor(ColorHelper.parseColor("#333333"))
    }
}
