/*
 * Builds the agreement line as plain text followed by two clickable titles, the service agreement
 * and the privacy agreement, both colored with the colorTheme resource. An instance is a
 * (SpanBuilder) -> Unit, so it can be passed wherever a span block is expected. invoke delegates
 * to buildAgreementText, which appends the four pieces in reading order. Each title's click opens
 * WebViewActivity from the held activity with a "url" extra.
 */
package com.jallenia.drivingtest.util

import android.content.Intent
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.AppInfo
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.web.WebViewActivity
import unnamed.ColorHelper
import unnamed.SpanBuilder
import unnamed.SpanHelper

/**
 * 协议相关的文本样式。
 * 协议名称使用主题色，点击后打开对应的网页。
 */
class AgreementSpans(private val activity: AdBaseActivity<*, *>) : (SpanBuilder) -> Unit {

    override fun invoke(span: SpanBuilder) {
        buildAgreementText(span)
    }

    /**
     * 查看完整版《服务协议》和《隐私协议》
     */
    private fun buildAgreementText(span: SpanBuilder) {
        SpanHelper.appendText(span, "查看完整版")

        SpanHelper.appendStyled(span, "《服务协议》") {
            color(ColorHelper.getColor(R.color.colorTheme))
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java)
                // The URL carries AppInfo.channel as aliasCode. The template is evaluated inside
                // the click handler, so the channel is read at the moment of the click.
                intent.putExtra("url", "https://dashboard.agreements.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
                activity.startActivity(intent)
            }
        }

        SpanHelper.appendText(span, "和")

        SpanHelper.appendStyled(span, "《隐私协议》") {
            color(ColorHelper.getColor(R.color.colorTheme))
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", "https://dashboard.agreements.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
                activity.startActivity(intent)
            }
        }
    }
}
