/*
 * Span style function that picks the highlight text color from the active theme.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.graphics.Color
import unnamed.SpanBuilder
import unnamed.ThemeUtils
import unnamed.parseColor

// 按当前主题设置高亮文字颜色
internal object HighlightThemeColorStyle : (SpanBuilder) -> Unit {
    /**
     * The theme checks run in order, so the first one that matches wins. When none match, the
     * builder keeps its current color.
     */
    override fun invoke(builder: SpanBuilder) {
        if (ThemeUtils.isBlueTheme()) {
            builder.textColor = Color.parseColor("#3D7EFF")
        } else if (ThemeUtils.isLightTheme()) {
            builder.textColor = "#3D7EFF".parseColor()
        } else if (ThemeUtils.isDarkTheme()) {
            builder.textColor = "#999999".parseColor()
        } else if (ThemeUtils.isBoldTheme()) {
            builder.textColor = "#3D7EFF".parseColor()
        }
    }
}
