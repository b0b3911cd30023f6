/*
 * Builds the membership agreement text and picks one of three layouts from the current theme on
 * every build. The when checks dark mode before the blue theme, so if both report true, the
 * dark-mode color wins. Each of the three private color objects is a (SpanBuilder) -> Unit
 * function passed to appendStyled, and each adds exactly one color span through the builder.
 */
package com.jallenia.drivingtest.util

import com.jallenia.drivingtest.R
import unnamed.ColorHelper
import unnamed.SpanBuilder
import unnamed.SpanHelper
import unnamed.ThemeUtils

object MembershipAgreementSpanBuilder : (SpanBuilder) -> Unit {

    /**
     * 构建 Spannable 内容
     * 1. 黑暗模式：协议文本蓝色
     * 2. 蓝色主题：协议文本 #2A7AF7
     * 3. 其余：购买即同意（主文本） + 协议（主题色）
     */
    override fun invoke(builder: SpanBuilder) = buildSpans(builder)

    private fun buildSpans(builder: SpanBuilder) {
        when {
            ThemeUtils.isDarkMode() -> {
                SpanHelper.appendStyled(
                    builder,
                    "《驾考无忧会员协议》",
                    BlueTextColor
                )
            }

            ThemeUtils.isBlueTheme() -> {
                SpanHelper.appendStyled(
                    builder,
                    "《驾考无忧会员协议》",
                    BlueLinkColor
                )
            }

            else -> {
                // Only this branch puts the purchase-means-agreement text in front; the dark and
                // blue-theme branches show the agreement title on its own.
                SpanHelper.appendText(builder, "购买即同意")
                SpanHelper.appendStyled(
                    builder,
                    "《驾考无忧会员协议》",
                    ThemeAccentColor
                )
            }
        }
    }

    private object BlueTextColor : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            // Dark mode goes through parseColorStyled, while BlueLinkColor uses parseColor with a
            // different hex value.
            builder.addSpan(ColorHelper.parseColorStyled("#2C77EF"))
        }
    }

    private object BlueLinkColor : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            builder.addSpan(ColorHelper.parseColor("#2A7AF7"))
        }
    }

    private object ThemeAccentColor : (SpanBuilder) -> Unit {
        override fun invoke(builder: SpanBuilder) {
            builder.addSpan(ColorHelper.colorFromRes(R.color.colorTheme))
        }
    }
}
