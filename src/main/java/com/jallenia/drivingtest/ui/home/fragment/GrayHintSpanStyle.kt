/*
 * Span styling callback: each call sets the span's text color to the hex color #999999.
 */
package com.jallenia.drivingtest.ui.home.fragment

import unnamed.ColorHelper
import unnamed.SpanBuilder

object GrayHintSpanStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setColor(ColorHelper.parseColor("#999999"))
    }
}
