/*
 * Formats a usage-time label. In dark mode the label and the value are separate segments, so only
 * the value gets a color span. Otherwise a single uncolored segment holds both.
 */
package com.jallenia.drivingtest.util

import unnamed.ColorHelper
import unnamed.SpanBuilder
import unnamed.SpanHelper
import unnamed.ThemeUtils

/**
 * 用时显示的 SpanBuilder：暗色模式仅用时数值用 #2C77EF 高亮，非暗色模式全部走默认色。
 */
class UsageTimeFallbackSpan(
    private val usageTime: String?
) : (SpanBuilder) -> Unit {

    override fun invoke(builder: SpanBuilder) = applySpan(builder)

    private fun applySpan(builder: SpanBuilder) {
        when {
            ThemeUtils.isDarkMode() -> {
                SpanHelper.appendText(builder, "用时：")
                // Kotlin's toString turns a null usageTime into the text "null", and the string
                // template in the other branch does the same.
                SpanHelper.appendStyled(builder, usageTime.toString(), UsageTimeHighlightSpan)
            }

            else -> {
                // 普通模式：所有文本不加颜色
                SpanHelper.appendText(builder, "用时：$usageTime")
            }
        }
    }

    /** 用时数值的高亮颜色 */
    private object UsageTimeHighlightSpan : (SpanBuilder) -> Unit {

        override fun invoke(builder: SpanBuilder) = applySpan(builder)

        private fun applySpan(builder: SpanBuilder) {
            builder.addSpan(ColorHelper.parseColorStyled("#2C77EF"))
        }

    }
}
