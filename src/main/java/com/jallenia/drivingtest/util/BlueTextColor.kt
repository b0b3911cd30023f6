/*
 * Span style that colors text #3D7EFF, the same value as BlueLinkColor, through a private helper
 * called from invoke.
 */
package com.jallenia.drivingtest.util

import unnamed.ColorHelper
import unnamed.SpanBuilder

/**
 * 统一蓝色文本颜色样式。
 * 统一使用 #3D7EFF 蓝色样式。
 */
object BlueTextColor : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        applyBlueTextStyle(span)
    }

    private fun applyBlueTextStyle(span: SpanBuilder) {
        span.color(ColorHelper.parseColor("#3D7EFF"))
    }
}
