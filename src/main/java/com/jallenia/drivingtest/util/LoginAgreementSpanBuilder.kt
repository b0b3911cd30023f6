/*
 * Builds the login screen's agreement line: a plain prefix asking the user to read and agree, then
 * the terms title, the word for "and", and the privacy policy title, in that order. Both titles
 * get the color parsed from THEME_COLOR_HEX and a click action that calls
 * WebViewActivity.WebViewLauncher.launch with the activity given at construction. The instance
 * itself is the (SpanBuilder) -> Unit function handed to span-building code.
 */
package com.jallenia.drivingtest.util

import androidx.fragment.app.FragmentActivity
import com.jallenia.drivingtest.ui.web.WebViewActivity
import unnamed.ColorHelper
import unnamed.SpanBuilder
import unnamed.SpanHelper

/**
 * 登录用户协议与隐私政策点击 SpanBuilder。
 * 构造时注入 [FragmentActivity]，用于打开协议网页。
 */
class LoginAgreementSpanBuilder(
    private val activity: FragmentActivity,
) : (SpanBuilder) -> Unit {

    override fun invoke(builder: SpanBuilder) = applySpan(builder)

    private fun applySpan(builder: SpanBuilder) {
        SpanHelper.appendText(builder, AgreementText.PREFIX)
        SpanHelper.appendStyled(builder, AgreementText.TERMS) {
            // The color string is parsed again on every build, and both titles read the same
            // constant, so changing THEME_COLOR_HEX recolors them together.
            addSpan(ColorHelper.parseColor(AgreementText.THEME_COLOR_HEX))
            setClickableSpan {
                WebViewActivity.WebViewLauncher.launch(
                    activity,
                    "https://portal.example/service?appId=YOUR_APP_ID&aliasCode="
                )
            }
        }
        SpanHelper.appendText(builder, AgreementText.AND)
        SpanHelper.appendStyled(builder, AgreementText.PRIVACY) {
            addSpan(ColorHelper.parseColor(AgreementText.THEME_COLOR_HEX))
            setClickableSpan {
                WebViewActivity.WebViewLauncher.launch(
                    activity,
                    "https://portal.example/policy?appId=YOUR_APP_ID&aliasCode="
                )
            }
        }
    }

    /** 登录协议文案常量 */
    object AgreementText {
        const val PREFIX: String = "登录前请您先阅读并同意"
        const val TERMS: String = "《用户协议》"
        const val AND: String = "和"
        const val PRIVACY: String = "《隐私政策》"
        const val THEME_COLOR_HEX: String = "#2A7AF7"
    }
}
