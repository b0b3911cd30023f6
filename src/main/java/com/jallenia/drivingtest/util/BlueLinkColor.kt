/*
 * Span style that colors text #3D7EFF, the same value as BlueTextColor; invoke just forwards to
 * the private helper.
 */
package com.jallenia.drivingtest.util

import unnamed.ColorHelper
import unnamed.SpanBuilder

/**
 * 统一蓝色链接样式。
 * 统一使用 #3D7EFF 作为可交互文本颜色。
 */
object BlueLinkColor : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        applyBlueLinkStyle(span)
    }

    private fun applyBlueLinkStyle(span: SpanBuilder) {
        span.color(ColorHelper.parseColor("#3D7EFF"))
    }
}
