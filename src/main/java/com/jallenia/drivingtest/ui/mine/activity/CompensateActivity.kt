/*
 * Shows a compensation or refund request page with a customer-service QQ contact. It picks the
 * title and a header text from ThemeUtils variant checks and observes no view-model data.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.view.View
import android.widget.TextView
import com.obsadex.drivingtest.databinding.ActivityCompensateBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import unnamed.ClipboardHelper
import unnamed.ThemeUtils

class CompensateActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityCompensateBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_compensate
    }

    override fun initView() {

        mDataBinding.run {
            toolbar.apply {
                ivBack.setOnClickListener { onBackPressed() }
                // The refund variant gets one title and every other variant gets the other.
                if (ThemeUtils.isRefundVariant()) {
                    tvTitle.text = "退款申请"
                } else {
                    tvTitle.text = "补偿申请"
                }
            }

            qqText.text = "联系客服QQ：" + "12345678"
            // Copies the same number shown in qqText to the clipboard and confirms with a toast.
            copyText.setOnClickListener {
                ClipboardHelper.copy(this@CompensateActivity, "12345678")
                ToastUtil.showShort("复制成功")
            }
            if (ThemeUtils.isPromiseVariant() || ThemeUtils.isCounterVariant()) {
                // Looked up by id on the root instead of through the binding; only the promise and
                // counter variants change this text.
                root.findViewById<TextView>(R.id.iv_top_page).text = "驾考无忧郑重承诺"
            }
        }
    }

    override fun initDataObserver() {

    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
