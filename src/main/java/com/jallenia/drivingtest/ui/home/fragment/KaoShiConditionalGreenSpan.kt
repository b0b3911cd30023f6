/*
 * Colors a span only when the theme is dark, checked on each call; otherwise the span keeps the
 * foreground it already had.
 */
package com.jallenia.drivingtest.ui.home.fragment

import unnamed.ColorHelper
import unnamed.SpanBuilder
import unnamed.ThemeUtils

internal object KaoShiConditionalGreenSpan : (SpanBuilder) -> Unit {
    fun applyStyle(span: SpanBuilder) {
        if (ThemeUtils.isDarkTheme()) {
            span.setForegroundColor(ColorHelper.parseColor("#21C17C"))
        }
    }

    override operator fun invoke(span: SpanBuilder) = applyStyle(span)
}
