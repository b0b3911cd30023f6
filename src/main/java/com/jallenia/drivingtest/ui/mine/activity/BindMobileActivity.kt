/*
 * Lets the user enter a phone number, request an SMS code and submit phone plus code to
 * BindMobileViewModel. The Type extra read in initVar picks the input hint. The codeSent flag is
 * set only in onCodeSent and gates the commit button. onCodeSent also starts a 60-second countdown
 * on the send button, tied to lifecycleScope. onBindSuccess shows a toast and closes the screen.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obsadex.drivingtest.databinding.ActivityBindMobileBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.mine.viewmodel.BindMobileViewModel
import unnamed.countDown
import unnamed.isCodeValid
import unnamed.isPhoneValid

class BindMobileActivity : AdBaseActivity<BindMobileViewModel, ActivityBindMobileBinding>() {

    private var bindType: Int = 0
    private var codeSent = false

    override fun getLayoutId() = R.layout.activity_bind_mobile

    override fun initVar() {
        super.initVar()
        // When the Type extra is missing, the default 0 selects the new-number hint.
        bindType = intent.getIntExtra("Type", 0)
    }

    override fun initDataObserver() {
        mViewModel.sendCodeResult.observe(this) {
            onBindSuccess(it)
        }

        mViewModel.bindResult.observe(this) {
            onCodeSent(it)
        }
    }

    override fun initView() {

        mDataBinding.toolbar.tvTitle.text = "绑定手机"
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        mDataBinding.etPhone.hint = if (bindType == 0) {
            "请输入新手机号码"
        } else {
            "请输入手机号码"
        }

        mDataBinding.tvSendCode.setOnClickListener {
            val phone = mDataBinding.etPhone.text?.toString() ?: ""
            // An invalid number is ignored silently; no request and no toast.
            if (phone.isPhoneValid()) {
                mViewModel.doSendCode(phone)
            }
        }

        mDataBinding.btCommit.setOnClickListener {
            val phone = mDataBinding.etPhone.text?.toString() ?: ""
            if (!phone.isPhoneValid()) {
                return@setOnClickListener
            }
            // Once set, codeSent stays true for the life of the activity, even after the countdown
            // ends.
            if (!codeSent) {
                ToastUtil.showShort("请先获取短信验证码")
                return@setOnClickListener
            }
            val code = mDataBinding.etCode.text?.toString() ?: ""
            // A code that fails isCodeValid makes the commit return with no message.
            if (phone.isPhoneValid() && code.isCodeValid()) {
                mViewModel.doBind(phone, code)
            }
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    private fun onCodeSent(sent: Boolean?) {
        mDataBinding.tvSendCode.run {
            // Making the button unclickable blocks repeat sends until onFinish makes it clickable
            // again.
            this.isClickable = false
            codeSent = true
            ToastUtil.showShort("验证码发送成功")

            // 60秒倒计时结束后才能重新获取验证码
            60L.countDown(
                onTick = { sec ->
                    mDataBinding.tvSendCode.text =  "${sec}s"
                }, onFinish = {
                    mDataBinding.tvSendCode.run {
                        // Restores the original label when the countdown ends.
                        text = "获取验证码"
                        isClickable = true
                    }
                }, scope = lifecycleScope
            )
        }
    }

    private fun onBindSuccess(bindSuccess : Boolean?) {
        ToastUtil.showShort("绑定成功")
        finish()
    }

    companion object
}
