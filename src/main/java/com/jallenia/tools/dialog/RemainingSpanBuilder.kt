/*
 * Builds a span inside one SpanHelper.appendBlock: a label, the shortfall to 3000, and a trailing
 * label, each with its own color styler.
 */
package com.jallenia.tools.dialog

import android.graphics.Color
import unnamed.SpanBuilder

object HighlightAmountStyle {
    fun applyStyle(span: SpanBuilder) {
        span.foregroundColor(Color.parseColor("#FD6149"))
    }
}

object WithdrawLabelStyle {
    fun applyStyle(span: SpanBuilder) {
        span.foregroundColor(Color.parseColor("#666666"))
    }
}

class RemainingSpanBuilder(private val amount: String) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        buildSpans(span)
    }

    /**
     * A non-numeric amount falls back to 0, so "abc" shows 3000; "2500" shows 500 and "3200" shows
     * -200.
     */
    fun buildSpans(span: SpanBuilder) {
        SpanHelper.appendBlock(span) {
            SpanHelper.appendStyled(it, "还差", GrayTextColorSetterB)
            // coins still missing to reach the 3000 withdrawal threshold
            SpanHelper.appendStyled(it, (3000 - (amount.toIntOrNull() ?: 0)).toString(), HighlightAmountStyle::applyStyle)
            SpanHelper.appendStyled(it, "提现", WithdrawLabelStyle::applyStyle)
        }
    }
}
