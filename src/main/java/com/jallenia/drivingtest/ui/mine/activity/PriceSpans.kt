/*
 * Builds the price line for one membership combo by appending styled text runs to a SpanBuilder,
 * and is passed around as a plain function value. The theme checks pick one of three layouts.
 * Style A is tested before style B, so A wins if both hold. In every layout the struck-through
 * reference price appears only when the given BigDecimal is above zero. The two layouts other than
 * B end with a validity text chosen by is_forever.
 */
package com.jallenia.drivingtest.ui.mine.activity

import com.jallenia.drivingtest.repository.bean.VipComboModel
import java.math.BigDecimal
import com.core.util.DensityUtils
import unnamed.SpanBuilder
import unnamed.SpanHelper
import unnamed.ThemeUtils
import unnamed.UserInfoManager

/**
 * Instances can be handed wherever a (SpanBuilder) -> Unit is expected; invoke only forwards to
 * appendPriceSpans.
 */
internal class PriceSpans(
    private val model: VipComboModel,
    private val decimal: BigDecimal,
) : Function1<SpanBuilder, Unit> {

    override fun invoke(span: SpanBuilder) {
        appendPriceSpans(span)
    }

    private fun appendPriceSpans(span: SpanBuilder) {
        UserInfoManager.hasActiveMember()

        when {
            ThemeUtils.isStyleA() -> {
                SpanHelper.appendStyled(span, "￥") {
                    size(DensityUtils.dp(14))
                    fontWeight("bold")
                }
                SpanHelper.appendStyled(span, model.price ?: "") {
                    fontWeight("bold")
                    size(DensityUtils.dp(16))
                }
                // BigDecimal comparison ignores scale, so a value of 0.00 counts as zero and the
                // struck price is skipped, while 0.01 shows it.
                if (decimal > BigDecimal.ZERO) {
                    SpanHelper.appendStyled(span, " ")
                    SpanHelper.appendStyled(span, "￥${model.fake_price ?: ""}") {
                        decoration("line-through")
                        size(DensityUtils.dp(14))
                    }
                }
                // With toIntOrNull, "1" matches, but null or non-numeric text such as "yes" fails
                // and falls to the month count; a null months_number then prints as an empty gap.
                if (model.is_forever?.toIntOrNull() == 1) {
                    SpanHelper.appendStyled(span, " 有效期:永久") {
                        fontWeight("bold")
                        size(DensityUtils.dp(14))
                    }
                } else {
                    SpanHelper.appendStyled(span, " 有效期${model.months_number ?: ""}个月") {
                        fontWeight("bold")
                        size(DensityUtils.dp(14))
                    }
                }
            }

            // Unlike the other layouts, this one starts with a pay label and never appends
            // validity text.
            ThemeUtils.isStyleB() -> {
                SpanHelper.appendStyled(span, "立即支付") {
                    size(DensityUtils.dp(14))
                    fontWeight("bold")
                }
                SpanHelper.appendStyled(span, "￥") {
                    size(DensityUtils.dp(14))
                    fontWeight("bold")
                }
                SpanHelper.appendStyled(span, model.price ?: "") {
                    fontWeight("bold")
                    size(DensityUtils.dp(16))
                }
                if (decimal > BigDecimal.ZERO) {
                    SpanHelper.appendStyled(span, " ")
                    SpanHelper.appendStyled(span, "￥${model.fake_price ?: ""}") {
                        decoration("line-through")
                        size(DensityUtils.dp(12))
                    }
                }
            }

            else -> {
                // The currency sign and price share one run here, with a trailing slash before the
                // optional reference price.
                SpanHelper.appendStyled(span, "￥${model.price ?: ""}/") {
                    size(DensityUtils.dp(15))
                }
                if (decimal > BigDecimal.ZERO) {
                    SpanHelper.appendStyled(span, " ")
                    SpanHelper.appendStyled(span, "原价${model.fake_price ?: ""}") {
                        decoration("line-through")
                        size(DensityUtils.dp(12))
                    }
                }
                if (model.is_forever?.toIntOrNull() == 1) {
                    SpanHelper.appendStyled(span, " 有效期:永久") {
                        size(DensityUtils.dp(13))
                    }
                } else {
                    SpanHelper.appendStyled(span, " 有效期${model.months_number ?: ""}个月") {
                        size(DensityUtils.dp(13))
                    }
                }
            }
        }
    }
}
