/*
 * Builds the VIP notice from five segments appended in order: gray text, the daily limit, more
 * gray text, the remaining count, and a closing gray segment. Each segment gets its own style
 * object. The three gray styles are identical at #666666, while both numbers are bold. For
 * dailyLimit 3 and remainingCount 1, the sentence shows "3" as the daily allowance and "1" as the
 * remaining count just before the closing bracket.
 */
package com.jallenia.drivingtest.util

import unnamed.ColorHelper
import unnamed.SpanBuilder
import unnamed.SpanHelper
import unnamed.ThemeUtils

/**
 * 会员说明样式。
 * 多段式灰色文本与加粗的次数混合样式。
 */
class VipNoticeSpan(
    private val dailyLimit: Int,
    private val remainingCount: Int
) : (SpanBuilder) -> Unit {

    object VipNoticeGrayColor : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            applyGrayTextStyle(builder)
        }

        private fun applyGrayTextStyle(builder: SpanBuilder) {
            builder.color(ColorHelper.parseColor("#666666"))
        }
    }

    /**
     * Daily-limit style: #2C77EF under the blue theme and black otherwise, plus bold via
     * textStyle("bold").
     */
    object VipNoticeBoldColor : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            applyBoldAccentStyle(builder)
        }

        private fun applyBoldAccentStyle(builder: SpanBuilder) {
            builder.color(if (ThemeUtils.isBlueTheme()) ColorHelper.parseColor("#2C77EF") else ColorHelper.parseColor("#000000"))
            builder.textStyle("bold")
        }
    }

    object VipNoticeHintColor : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            applyGrayHintStyle(builder)
        }

        private fun applyGrayHintStyle(builder: SpanBuilder) {
            builder.color(ColorHelper.parseColor("#666666"))
        }
    }

    /**
     * Remaining-count style: #2C77EF under the blue theme and red #FF0010 otherwise, and bold.
     * Outside the blue theme, this makes the remaining count stand out from the black limit.
     */
    object VipNoticeAlertColor : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            applyBoldAlertStyle(builder)
        }

        private fun applyBoldAlertStyle(builder: SpanBuilder) {
            builder.color(if (ThemeUtils.isBlueTheme()) ColorHelper.parseColor("#2C77EF") else ColorHelper.parseColor("#FF0010"))
            builder.textStyle("bold")
        }
    }

    object VipNoticeLabelColor : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            applyGrayLabelStyle(builder)
        }

        private fun applyGrayLabelStyle(builder: SpanBuilder) {
            builder.color(ColorHelper.parseColor("#666666"))
        }
    }

    override fun invoke(span: SpanBuilder) {
        applyVipNotice(span)
    }

    /**
     * Call order matters: each number sits between gray fragments, so reordering these calls
     * scrambles the sentence.
     */
    private fun applyVipNotice(span: SpanBuilder) {
        SpanHelper.appendStyled(span, "本模块为VIP付费权益，您可开通会员查看完整解题技巧或者观看视频广告可获取免费查看解题技巧（每日可免费查看", VipNoticeGrayColor)
        SpanHelper.appendStyled(span, dailyLimit.toString(), VipNoticeBoldColor)
        SpanHelper.appendStyled(span, "次，还剩余", VipNoticeHintColor)
        SpanHelper.appendStyled(span, remainingCount.toString(), VipNoticeAlertColor)
        SpanHelper.appendStyled(span, "次）", VipNoticeLabelColor)
    }
}
