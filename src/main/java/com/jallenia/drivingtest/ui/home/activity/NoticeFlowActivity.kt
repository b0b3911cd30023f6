/*
 * Shows the exam-flow screen by setting the title bar and filling the header text with a styled
 * string built by SpanHelper, where each appended piece takes a SpanBuilder lambda that sets its
 * color.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.graphics.Color
import android.view.View
import com.obsadex.drivingtest.databinding.ActivityNoticeFlowBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import unnamed.SpanBuilder
import unnamed.SpanHelper

class NoticeFlowActivity: BusinessBaseActivity<BaseViewModel<*>, ActivityNoticeFlowBinding>() {
    override fun statusBarView(): View? = mDataBinding.titleBar.vStatusBar

    override fun initView() {
        mDataBinding.titleBar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.titleBar.tvTitle.text = "考试流程"
        mDataBinding.tvFlowHead.apply {
            // The middle segment lists the steps in yellow, while the text before and after it is
            // white.
            text = SpanHelper.build {
                append("考试流程可分为 ", whiteHighlight)
                append("预约考试-签到-候考-考试-签字确认成绩-离开考场", yellowHighlight)
                append(" 几个步骤", whiteSuffix)
            }
        }
    }

    override fun initDataObserver() {
    }

    override fun enterLoadInterstitialAd() = true

    /**
     * Each lambda only sets color, and whiteHighlight and whiteSuffix set the same value.
     */
    private val yellowHighlight: SpanBuilder.() -> Unit = { color = Color.parseColor("#FFC200") }
    private val whiteHighlight: SpanBuilder.() -> Unit = { color = Color.parseColor("#FFFFFF") }
    private val whiteSuffix: SpanBuilder.() -> Unit = { color = Color.parseColor("#FFFFFF") }
    override fun getLayoutId(): Int = R.layout.activity_notice_flow
}
