/*
 * Colors a span with one fixed hex color; the object also works as a (SpanBuilder) -> Unit styling
 * function.
 */
package com.jallenia.drivingtest.ui.home.fragment

import unnamed.ColorHelper
import unnamed.SpanBuilder

internal object LianXiAnswerGraySpan : (SpanBuilder) -> Unit {
    fun applyStyle(span: SpanBuilder) {
        span.setForegroundColor(ColorHelper.parseColor("#666666"))
    }

    override operator fun invoke(span: SpanBuilder) = applyStyle(span)
}
