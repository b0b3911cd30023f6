/*
 * Appends the fixed VIP agreement title, in book-title brackets, as plain text; it sets no color
 * or size itself.
 */
package com.jallenia.drivingtest.util

import unnamed.SpanBuilder
import unnamed.SpanHelper

/**
 * VIP 协议标题样式。
 * 仅负责输出协议标题文本。
 */
object VipAgreementTitleSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        applyVipAgreementTitle(span)
    }

    private fun applyVipAgreementTitle(span: SpanBuilder) {
        SpanHelper.appendText(span, "《驾考无忧会员协议》")
    }
}
