/*
 * Builds a two-part span: a #666666 message, then a #FD6149 segment whose click calls the
 * onWithdraw callback given at construction; invoke just delegates to buildCoinSpans.
 */
package com.jallenia.tools.dialog

import android.graphics.Color
import unnamed.SpanBuilder

class CoinSufficientSpanBuilder(private val onWithdraw: () -> Unit) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        buildCoinSpans(span)
    }

    fun buildCoinSpans(span: SpanBuilder) {
        SpanHelper.appendStyled(span, "金币数已够3000，") {
            it.foregroundColor(Color.parseColor("#666666"))
        }
        SpanHelper.appendStyled(span, "立即提现 >") {
            it.foregroundColor(Color.parseColor("#FD6149"))
            it.onClick { onWithdraw() }
        }
    }
}
