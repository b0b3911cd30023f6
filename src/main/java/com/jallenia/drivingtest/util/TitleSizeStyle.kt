/*
 * Span style that sets an absolute size of DensityUtils.sp(16), larger than the 14 used by the
 * caption and subtitle styles.
 */
package com.jallenia.drivingtest.util

import com.core.util.DensityUtils
import unnamed.SpanBuilder

/**
 * 统一标题字号样式。
 * 标题固定使用 16sp。
 */
object TitleSizeStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        applyTitleSizeStyle(span)
    }

    private fun applyTitleSizeStyle(span: SpanBuilder) {
        span.absoluteSize(DensityUtils.sp(16))
    }
}
