/*
 * Always colors a span with the hex color that KaoShiConditionalGreenSpan applies only under a
 * dark theme.
 */
package com.jallenia.drivingtest.ui.home.fragment

import unnamed.ColorHelper
import unnamed.SpanBuilder

internal object KaoShiGreenSpan : (SpanBuilder) -> Unit {
    fun applyStyle(span: SpanBuilder) {
        span.setForegroundColor(ColorHelper.parseColor("#21C17C"))
    }

    override operator fun invoke(span: SpanBuilder) = applyStyle(span)
}
