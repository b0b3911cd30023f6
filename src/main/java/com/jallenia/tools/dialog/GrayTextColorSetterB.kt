/*
 * Applies one fixed foreground color to a SpanBuilder, as a reusable span-styling function.
 */
package com.jallenia.tools.dialog

import android.graphics.Color
import unnamed.SpanBuilder

// 将文字设为灰色
object GrayTextColorSetterB : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.foregroundColor(Color.parseColor("#666666"))
    }
}
