/*
 * Colors a span with one fixed hex color, the same string that KaoShiExplainLightGraySpan applies.
 */
package com.jallenia.drivingtest.ui.home.fragment

import unnamed.ColorHelper
import unnamed.SpanBuilder

internal object KaoShiAnswerLightGraySpan : (SpanBuilder) -> Unit {
    fun applyStyle(span: SpanBuilder) {
        span.setForegroundColor(ColorHelper.parseColor("#999999"))
    }

    override operator fun invoke(span: SpanBuilder) = applyStyle(span)
}
