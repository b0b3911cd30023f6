/*
 * Builds a span in one SpanHelper.appendBlock: a #666666 label, the shortfall to 3000 in #FD6149,
 * then a #666666 label; each color comes from one of the three style objects, passed as method
 * references.
 */
package com.jallenia.tools.dialog

import android.graphics.Color
import unnamed.SpanBuilder

object ShortfallLabelStyle {
    fun applyStyle(span: SpanBuilder) {
        span.foregroundColor(Color.parseColor("#666666"))
    }
}

object ShortfallHighlightStyle {
    fun applyStyle(span: SpanBuilder) {
        span.foregroundColor(Color.parseColor("#FD6149"))
    }
}

object ShortfallWithdrawStyle {
    fun applyStyle(span: SpanBuilder) {
        span.foregroundColor(Color.parseColor("#666666"))
    }
}

class ShortfallSpanBuilder(private val amount: String) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        buildSpans(span)
    }

    /**
     * toIntOrNull yields null for blank or non-digit input, which counts as 0 and shows 3000;
     * "1200" shows 1800.
     */
    fun buildSpans(span: SpanBuilder) {
        SpanHelper.appendBlock(span) {
            SpanHelper.appendStyled(it, "还差", ShortfallLabelStyle::applyStyle)
            // coins still missing to reach the 3000 withdrawal threshold
            SpanHelper.appendStyled(it, (3000 - (amount.toIntOrNull() ?: 0)).toString(), ShortfallHighlightStyle::applyStyle)
            SpanHelper.appendStyled(it, "提现", ShortfallWithdrawStyle::applyStyle)
        }
    }
}
