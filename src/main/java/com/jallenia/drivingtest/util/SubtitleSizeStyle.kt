/*
 * Span style that sets an absolute size of DensityUtils.sp(14), the same as CaptionSizeStyle;
 * invoke calls the private helper.
 */
package com.jallenia.drivingtest.util

import com.core.util.DensityUtils
import unnamed.SpanBuilder

/**
 * 统一副标题字号样式。
 * 副标题固定使用 14sp。
 */
object SubtitleSizeStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        applySubtitleSizeStyle(span)
    }

    private fun applySubtitleSizeStyle(span: SpanBuilder) {
        span.absoluteSize(DensityUtils.sp(14))
    }
}
