/*
 * Appends a fixed label, then the count string styled by RemainingCountColor. The count is
 * nullable and goes through toString, so a null count shows as the text "null".
 */
package com.jallenia.drivingtest.util

import unnamed.ColorHelper
import unnamed.SpanBuilder
import unnamed.SpanHelper
import unnamed.ThemeUtils

/**
 * 剩余练习次数样式。
 * “剩余时间”+ 动态颜色次数显示。
 */
class RemainingCountSpan(private val count: String?) : (SpanBuilder) -> Unit {

    /**
     * Gives #2C77EF under the blue theme and red #FF0010 under any other theme, decided on each
     * application.
     */
    object RemainingCountColor : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            applyRemainingCountColor(builder)
        }

        private fun applyRemainingCountColor(builder: SpanBuilder) {
            builder.color(if (ThemeUtils.isBlueTheme()) ColorHelper.parseColor("#2C77EF") else ColorHelper.parseColor("#FF0010"))
        }
    }

    override fun invoke(span: SpanBuilder) {
        applyRemainingCountText(span)
    }

    private fun applyRemainingCountText(span: SpanBuilder) {
        SpanHelper.appendText(span, "剩余时间")
        SpanHelper.appendStyled(span, count.toString(), RemainingCountColor)
    }
}
