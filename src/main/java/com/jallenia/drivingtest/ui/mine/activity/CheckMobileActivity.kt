/*
 * Verifies the current account by sending a verification code to a phone number and then checking
 * the phone and code through CheckMobileViewModel. The number comes from the launching Intent's
 * "Mobile" extra in initVar. initView copies it into the phone field, so it relies on initVar
 * having run first. Both buttons read the field at click time and do nothing when isPhoneValid or
 * isCodeValid rejects the input. Results come back through the view model's LiveData, which
 * initDataObserver observes.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obsadex.drivingtest.databinding.ActivityCheckMobileBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.mine.viewmodel.CheckMobileViewModel
import unnamed.countDown
import unnamed.isCodeValid
import unnamed.isPhoneValid

class CheckMobileActivity : AdBaseActivity<CheckMobileViewModel, ActivityCheckMobileBinding>() {

    /**
     * Empty until initVar reads the extra, and a missing extra also leaves it empty rather than
     * null.
     */
    private var mobile = ""

    override fun initVar() {
        super.initVar()
        mobile = intent.getStringExtra("Mobile").orEmpty()
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "验证当前账号"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.etPhone.setText(mobile)
        // A passed-in number locks the field; only when no number was passed in can the user type
        // one.
        mDataBinding.etPhone.isEnabled = mobile.isEmpty()
        mDataBinding.tvSendCode.setOnClickListener {
            // Read from the view rather than from mobile, so a number the user typed is the one
            // sent.
            val phone = mDataBinding.etPhone.text?.toString().orEmpty()
            if (phone.isPhoneValid()) {
                mViewModel.doSendCode(phone)
            }
        }
        mDataBinding.btCommit.setOnClickListener {
            val phone = mDataBinding.etPhone.text?.toString().orEmpty()
            val code = mDataBinding.etCode.text?.toString().orEmpty()
            // Both checks must pass before doCheck is called; either failing drops the click with
            // no message.
            if (phone.isPhoneValid() && code.isCodeValid()) {
                mViewModel.doCheck(phone, code)
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.sendCodeResult.observe(this) {
            if (it) {
                startActivity(Intent(requireContext(), BindMobileActivity::class.java))
                finish()
            }
        }
        mViewModel.checkResult.observe(this) {
            mDataBinding.tvSendCode.isClickable = false
            ToastUtil.showShort("验证码发送成功")
            60L.countDown({
                mDataBinding.tvSendCode.text = "$it" + "s"
            }, {
                mDataBinding.tvSendCode.text = "发送验证码"
                mDataBinding.tvSendCode.isClickable = true
            }, lifecycleScope)
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_mobile
    }

}
