/*
 * Collects feedback text and an optional contact, asks for confirmation through DialogHelper, then
 * submits through FeedbackViewModel.doCommitContent. The page closes when submittedView reports
 * true. The counter variant also shows a live character count under the content box.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.obsadex.drivingtest.databinding.ActivityFeedbackBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.mine.viewmodel.FeedbackViewModel
import com.jallenia.drivingtest.util.DialogHelper
import unnamed.ThemeUtils

/**
 * 问题反馈
 */
class FeedbackActivity : AdBaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.btCommit.setOnClickListener {
            val content = mDataBinding.etContent.text?.toString().orEmpty()
            val contact = mDataBinding.etContact.text?.toString().orEmpty()
            // Only the content is required; an empty contact is passed through as an empty string.
            if (content.isEmpty()) {
                ToastUtil.showShort("请输入反馈的问题或建议")
            } else {
                // The submit runs inside the confirm callback, so dismissing the dialog sends
                // nothing.
                DialogHelper.showCommonConfirmDialog(this, null) {
                    mViewModel.doCommitContent(content, contact)
                }
            }
        }
        // The watcher is added only for this variant, which finds tv_count by id on the root.
        if (ThemeUtils.isCounterVariant()) {
            mDataBinding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The count is the full text length, so 12 characters shows "12/500"; nothing
                    // in this code limits input to 500.
                    val length = s.toString().length
                    mDataBinding.root.findViewById<TextView>(R.id.tv_count).text = "$length/500"
                }
            })
        }
    }

    override fun initDataObserver() {
        mViewModel.submittedView.observe(this) {
            // A false result leaves the user on the page with their input intact.
            if (it) {
                ToastUtil.showShort("感谢您的反馈")
                onBackPressed()
            }
        }
    }

    /**
     * Overrides the base class's answer with true for this page.
     */
    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }

    override fun statusBarView(): View {
        return mDataBinding.vStatusBar
    }
}
