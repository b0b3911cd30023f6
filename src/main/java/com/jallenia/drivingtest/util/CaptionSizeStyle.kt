/*
 * Span style that sets an absolute text size of DensityUtils.sp(14), identical to
 * SubtitleSizeStyle; invoke delegates to the helper.
 */
package com.jallenia.drivingtest.util

import com.core.util.DensityUtils
import unnamed.SpanBuilder

/**
 * 统一辅助文本字号样式。
 * 辅助文本固定使用 14sp。
 */
object CaptionSizeStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        applyCaptionSizeStyle(span)
    }

    private fun applyCaptionSizeStyle(span: SpanBuilder) {
        span.absoluteSize(DensityUtils.sp(14))
    }
}
