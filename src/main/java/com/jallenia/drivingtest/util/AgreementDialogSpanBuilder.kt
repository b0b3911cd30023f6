/*
 * Builds the agreement sentence for the strict-mode agreement dialog by appending four segments in
 * a fixed order: the read-and-agree hint, the user agreement title, the word for "and", and the
 * privacy agreement title. An instance is handed to span-building code as a plain (SpanBuilder) ->
 * Unit function, and invoke only forwards to applySpan. The dialog binding supplies the checkbox
 * that the hint toggles, and the activity starts WebViewActivity when either title is tapped.
 */
package com.jallenia.drivingtest.util

import android.content.Intent
import com.obsadex.drivingtest.databinding.DialogAgreementStrictModeBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.AppInfo
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.web.WebViewActivity
import unnamed.ColorHelper
import unnamed.SpanBuilder
import unnamed.SpanHelper

/**
 * 严格模式协议弹窗的协议文本 SpanBuilder。
 * 点击“阅读并同意”切换勾选框，点击协议标题打开对应网页。
 */
class AgreementDialogSpanBuilder(
    private val binding: DialogAgreementStrictModeBinding,
    private val activity: AdBaseActivity<*,*>
) : (SpanBuilder) -> Unit {

    override fun invoke(builder: SpanBuilder) = applySpan(builder)

    private fun applySpan(builder: SpanBuilder) {
        // Each tap on the hint sets the binding's checkbox to the opposite of its current checked
        // state.
        SpanHelper.appendStyled(builder, AgreementDialogText.HINT_READ_AGREE) {
            setClickableSpan {
                val checkBox = binding.checkBox
                checkBox.setChecked(!checkBox.isChecked, true)
            }
        }

        SpanHelper.appendStyled(builder, AgreementDialogText.USER_AGREEMENT_TITLE) {
            addSpan(ColorHelper.colorFromRes(R.color.colorTheme))
            setClickableSpan {
                // Both titles start WebViewActivity with a "url" extra whose aliasCode query
                // parameter is read from AppInfo.channel when the span is tapped, not when the
                // text is built.
                activity.startActivity(
                    Intent(activity, WebViewActivity::class.java).apply {
                        putExtra(
                            "url",
                            "https://portal.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                        )
                    }
                )
            }
        }

        // Plain text with no span, placed between the two colored, clickable titles.
        SpanHelper.appendText(builder, AgreementDialogText.AND)

        SpanHelper.appendStyled(builder, AgreementDialogText.PRIVACY_AGREEMENT_TITLE) {
            addSpan(ColorHelper.colorFromRes(R.color.colorTheme))
            setClickableSpan {
                activity.startActivity(
                    Intent(activity, WebViewActivity::class.java).apply {
                        putExtra(
                            "url",
                            "https://portal.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                        )
                    }
                )
            }
        }
    }

    /**
     * 协议弹窗文案常量。
     */
    object AgreementDialogText {
        const val HINT_READ_AGREE: String = "阅读并同意"
        const val USER_AGREEMENT_TITLE: String = "《用户协议》"
        const val AND: String = "和"
        const val PRIVACY_AGREEMENT_TITLE: String = "《隐私协议》"
    }
}
