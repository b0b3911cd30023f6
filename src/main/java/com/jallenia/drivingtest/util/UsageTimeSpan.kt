/*
 * Formats a usage-time label the same way as UsageTimeFallbackSpan. In dark mode only the value is
 * colored, through UsageTimeColorSpan. Otherwise the label and the value are appended as two
 * uncolored segments.
 */
package com.jallenia.drivingtest.util

import unnamed.ColorHelper
import unnamed.SpanBuilder
import unnamed.SpanHelper
import unnamed.ThemeUtils

class UsageTimeSpan(
    private val usageTime: String?
): (SpanBuilder)->Unit{
    override fun invoke(builder: SpanBuilder) = applySpan(builder)

    private fun applySpan(builder: SpanBuilder) {
        when {
            ThemeUtils.isDarkMode() -> {
                // 黑暗模式：用时数值单独着色
                SpanHelper.appendText(builder,"用时：")
                SpanHelper.appendStyled(builder,usageTime.toString(),UsageTimeColorSpan)
            }
            else -> {
                // 普通模式：所有文本不加颜色
                SpanHelper.appendText(builder,"用时: ")
                // A null usageTime is appended as "null". The label just above uses an ASCII colon
                // and a space, unlike the full-width colon in the dark branch.
                SpanHelper.appendText(builder,usageTime.toString())
            }
        }
    }

    private object UsageTimeColorSpan: (SpanBuilder) -> Unit{
        override fun invoke(builder: SpanBuilder) = applySpan(builder)

        private fun applySpan(builder: SpanBuilder) {
            builder.addSpan(ColorHelper.parseColorStyled("#2C77EF"))
        }

    }
}
