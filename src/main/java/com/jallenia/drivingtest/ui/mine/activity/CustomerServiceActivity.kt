/*
 * Contact page that shows the customer-service QQ line and opens DialogHelper's contact dialog
 * when that line is tapped. It has no observers and does nothing extra on resume.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.view.View
import com.obsadex.drivingtest.databinding.ActivityCustomerServiceBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.util.DialogHelper

class CustomerServiceActivity : AdBaseActivity<BaseViewModel<*>, ActivityCustomerServiceBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_service
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "联系客服"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.serviceText.text = "1、客服QQ：" + "12345678"
        // Listeners are attached only after the text is set in initView.
        initListener()
    }

    override fun onResume() {
        super.onResume()

    }

    private fun initListener() {
        // The service text itself is the tap target; the dialog gets the hosting activity through
        // requireActivity.
        mDataBinding.serviceText.setOnClickListener {
            DialogHelper.showContactServiceDialog(requireActivity())
        }


    }

    override fun initDataObserver() {

    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
