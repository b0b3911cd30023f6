/*
 * Renders a progress line as a fixed label, then the done count colored by ProgressColor, then a
 * slash and the total left unstyled. For done 12 and total 21 the text reads label + "12" + "/21",
 * with only "12" colored.
 */
package com.jallenia.drivingtest.util

import unnamed.ColorHelper
import unnamed.SpanBuilder
import unnamed.SpanHelper
import unnamed.ThemeUtils

/**
 * 当前做题进度样式。
 * 结构为“当前做题进度12/21”。
 */
class ProgressSpan(private val done: Int, private val total: Int) : (SpanBuilder) -> Unit {

    /**
     * Picks #2C77EF under the blue or blue-accent theme and #3D7EFF otherwise. The theme is
     * checked each time the style is applied.
     */
    object ProgressColor : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            applyProgressColor(builder)
        }

        private fun applyProgressColor(builder: SpanBuilder) {
            builder.color(
                if (ThemeUtils.isBlueTheme()) ColorHelper.parseColor("#2C77EF")
                else if (ThemeUtils.isBlueAccentTheme()) ColorHelper.parseColor("#2C77EF")
                else ColorHelper.parseColor("#3D7EFF")
            )
        }
    }

    override fun invoke(span: SpanBuilder) {
        applyProgressText(span)
    }

    private fun applyProgressText(span: SpanBuilder) {
        SpanHelper.appendText(span, "当前做题进度")
        SpanHelper.appendStyled(span, done.toString(), ProgressColor)
        SpanHelper.appendText(span, "/$total")
    }
}
