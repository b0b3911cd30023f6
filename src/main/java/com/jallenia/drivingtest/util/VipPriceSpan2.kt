/*
 * Formats a VipComboModel as the price followed by the validity period, in two text sizes: the
 * price part at sp(16) and the validity part at sp(14). The validity text comes from one of two
 * branches, chosen by is_forever.
 */
package com.jallenia.drivingtest.util

import com.jallenia.drivingtest.repository.bean.VipComboModel
import com.core.util.DensityUtils
import unnamed.SpanBuilder
import unnamed.SpanHelper

/**
 * 会员价格信息样式。
 * 价格与有效期使用两种字号排版。
 */
class VipPriceSpan2(private val model: VipComboModel) : (SpanBuilder) -> Unit {

    object PriceSizeStyle : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            applyPriceSizeStyle(builder)
        }

        private fun applyPriceSizeStyle(builder: SpanBuilder) {
            builder.absoluteSize(DensityUtils.sp(16))
        }
    }

    object ForeverSizeStyle : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            applyForeverSizeStyle(builder)
        }

        private fun applyForeverSizeStyle(builder: SpanBuilder) {
            builder.absoluteSize(DensityUtils.sp(14))
        }
    }

    object MonthsSizeStyle : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            applyMonthsSizeStyle(builder)
        }

        private fun applyMonthsSizeStyle(builder: SpanBuilder) {
            builder.absoluteSize(DensityUtils.sp(14))
        }
    }

    override fun invoke(span: SpanBuilder) {
        applyPriceText(span)
    }

    private fun applyPriceText(span: SpanBuilder) {
        // A null price leaves just the currency sign and the slash, giving "￥/".
        SpanHelper.appendStyled(span, "￥${model.price ?: ""}/", PriceSizeStyle)
        // is_forever is a string parsed with toIntOrNull, and only "1" counts as permanent. Null,
        // "0" or non-numeric text all fall to the months branch. Example: price "68",
        // months_number "12" and is_forever "0" give "￥68/ 有效期12个月".
        val isForever = model.is_forever?.let { it.toIntOrNull() } == 1
        if (isForever) {
            SpanHelper.appendStyled(span, " 有效期:永久", ForeverSizeStyle)
        } else {
            SpanHelper.appendStyled(span, " 有效期${model.months_number ?: ""}个月", MonthsSizeStyle)
        }
    }
}
