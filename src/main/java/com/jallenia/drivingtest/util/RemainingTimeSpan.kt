/*
 * Appends a fixed label, then the time string styled by RemainingTimeColor, the same two-part
 * layout as RemainingCountSpan. A null time goes through toString and shows as "null".
 */
package com.jallenia.drivingtest.util

import unnamed.ColorHelper
import unnamed.SpanBuilder
import unnamed.SpanHelper
import unnamed.ThemeUtils

/**
 * 剩余时间样式。
 * 两段样式：“剩余时间”+ 动态颜色时间文本。
 */
class RemainingTimeSpan(private val time: String?) : (SpanBuilder) -> Unit {

    /**
     * Gives #2C77EF under the blue theme and red #FF0010 otherwise, checked whenever the style
     * runs.
     */
    object RemainingTimeColor : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            applyRemainingTimeColor(builder)
        }

        private fun applyRemainingTimeColor(builder: SpanBuilder) {
            builder.color(if (ThemeUtils.isBlueTheme()) ColorHelper.parseColor("#2C77EF") else ColorHelper.parseColor("#FF0010"))
        }
    }

    override fun invoke(span: SpanBuilder) {
        applyRemainingTimeText(span)
    }

    private fun applyRemainingTimeText(span: SpanBuilder) {
        SpanHelper.appendText(span, "剩余时间")
        SpanHelper.appendStyled(span, time.toString(), RemainingTimeColor)
    }
}
