/*
 * Span style whose color depends on the theme at the moment it is applied: yellow #FEB301 when
 * ThemeUtils reports the alternate theme, and #3D7EFF otherwise.
 */
package com.jallenia.drivingtest.util

import unnamed.ColorHelper
import unnamed.SpanBuilder
import unnamed.ThemeUtils

/**
 * 统一主题强调色样式。
 * 根据备用主题切换黄色强调色或默认强调蓝色。
 */
object ThemeAccentColor : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        applyThemeAccentStyle(span)
    }

    private fun applyThemeAccentStyle(span: SpanBuilder) {
        span.color(if (ThemeUtils.isAlternateTheme()) ColorHelper.parseColor("#FEB301") else ColorHelper.parseColor("#3D7EFF"))
    }
}
