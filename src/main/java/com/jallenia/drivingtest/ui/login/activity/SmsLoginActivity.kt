/*
 * Runs an SMS-code login screen where the user types a phone number, asks for a code, types it and
 * logs in once the agreement is accepted. Taps on the send-code text pass a 500 ms gate and a
 * phone check before the view model is asked to send. Its sendMsgResult starts a one-second
 * countdown that relabels that text and holds countdownIndex below 60. The login tap checks the
 * agreement flag and a non-empty code before calling the view model, and loginResult opens
 * MainActivity.
 */
package com.jallenia.drivingtest.ui.login.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.obsadex.drivingtest.databinding.ActivitySmsLoginBinding
import com.jallenia.base.config.AppInfo
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.ui.login.viewmodel.SmsLoginActivityViewModel
import com.jallenia.drivingtest.ui.main.MainActivity
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.drivingtest.util.setOnClickDelayListener
import unnamed.ColorHelper
import unnamed.DrawableHelper
import unnamed.appendText
import unnamed.isPhoneValid
import unnamed.SpanHelper

/**
 * 短信登录页
 *
 * 包含：
 * - 返回按钮
 * - 手机号输入、验证码输入及获取验证码按钮
 * - 用户协议勾选
 * - 登录按钮
 */
class SmsLoginActivity : BusinessBaseActivity<SmsLoginActivityViewModel, ActivitySmsLoginBinding>() {

    /** 是否已同意协议 */
    private var isAgree = false
    /** 倒计时剩余秒数 */
    private var countdownIndex = 60
    /** 是否正在倒计时 */
    private var countdownRunning = false
    /** 上次点击发送验证码的时间戳（防抖） */
    private var lastClickTime = 0L
    /** 协议未勾选提示对话框 */
    private var dialog: Dialog? = null

    override fun getLayoutId(): Int = R.layout.activity_sms_login

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        // 初始化顶部栏
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackClick(it) }
        mDataBinding.toolbar.tvTitle.text = ""

        // Also attaches the tap handler that toggles isAgree, which onLoginClick reads.
        initSpanAgreement()

        // 登录按钮
        mDataBinding.btnLogin.setOnClickListener { onLoginClick(mDataBinding, it) }

        // 获取验证码 - 防抖处理
        initListener()
    }

    /**
     * 点击返回
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * 点击协议勾选框
     */
    private fun onAgreeClick(view: View) {
        // The icon always follows the new value, so each tap flips both the flag and the checkbox
        // image.
        isAgree = !isAgree
        DrawableHelper.setDrawable(
            mDataBinding.tvAgreement,
            if (isAgree) R.drawable.icon_confirm_select else R.drawable.icon_confirm_default
        )
    }

    /**
     * 点击登录
     */
    private fun onLoginClick(binding: ActivitySmsLoginBinding, view: View) {
        if (isAgree) {
            // Only the code is checked for emptiness here; the phone text is passed on as typed.
            if (binding.etCode.text.toString().isEmpty()) {
                ToastUtil.showShort("请输入验证码")
                return
            }
            mViewModel.loginWithVerifyCode(binding.etPhone.text.toString(), binding.etCode.text.toString())
        } else {
            // The dialog is kept so onDestroy can dismiss it. Its callback marks the agreement and
            // updates the icon but does not retry the login, so the user taps login again.
            dialog = DialogHelper.showPleaseReadXieyiDialog(requireActivity()) {
                isAgree = true
                DrawableHelper.setDrawable(
                    binding.tvAgreement,
                    if (isAgree) R.drawable.icon_confirm_select else R.drawable.icon_confirm_default
                )
            }
        }
    }

    /**
     * 获取验证码防抖监听
     */
    private fun initListener() {
        val clickInterval = 500
        mDataBinding.tvSendSms.setOnClickDelayListener {
            val currentTime = System.currentTimeMillis()
            // Every rejected tap still moves lastClickTime, so a burst of quick taps keeps
            // failing. For example, taps at 0, 300 and 700 ms: the 300 ms tap is 300 ms after the
            // first and the 700 ms tap is 400 ms after that, so only the first passes.
            if (currentTime - lastClickTime >= clickInterval) {
                // 点击间隔已超过 500ms
                if (countdownIndex >= 60) {
                    lastClickTime = currentTime
                    //发送网络请求获取验证码
                    if (!mDataBinding.etPhone.text.toString().isPhoneValid()) {
                        ToastUtil.showShort("请输入正确的手机号")
                        return@setOnClickDelayListener
                    }
                    // countdownRunning becomes true only when the send result arrives.
                    if (!countdownRunning) {
                        mViewModel.sendVerifyCode(mDataBinding.etPhone.text.toString())
                    }
                } else {
                    // 倒计时进行中，更新点击时间
                    lastClickTime = currentTime
                }
            } else {
                // 点击间隔小于 500ms，更新点击时间
                lastClickTime = currentTime
            }
        }
    }

    /**
     * 协议勾选框
     */
    private fun initSpanAgreement() {
        // Two clickable segments each open WebViewActivity with a URL that carries
        // AppInfo.channel.
        mDataBinding.tvAgreement.text = SpanHelper.span {
            appendText("我已阅读并同意")
            appendClickable("《用户协议》") {
                foregroundColor(ColorHelper.parse("#70DA97"))
                clickable {
                    WebViewActivity.launch(
                        requireActivity(),
                        "https://dashboard.drivingapp.example/service?appId=150&aliasCode=${AppInfo.channel}"
                    )
                }
            }
            appendText("和")
            appendClickable("《隐私政策》") {
                foregroundColor(ColorHelper.parse("#70DA97"))
                clickable {
                    WebViewActivity.launch(
                        requireActivity(),
                        "https://dashboard.drivingapp.example/policy?appId=150&aliasCode=${AppInfo.channel}"
                    )
                }
            }
        }.build()

        mDataBinding.tvAgreement.setOnClickListener { onAgreeClick(it) }
        // Without LinkMovementMethod the clickable spans would not receive taps.
        mDataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mDataBinding.tvAgreement.highlightColor = Color.TRANSPARENT  // 去掉点击后的背景色
    }

    /**
     * 开始验证码倒计时
     */
    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        // Called once per second. Starting at 60 it shows 60S, then 59S, and so on down to 1S. At
        // 0 it restores the original label, resets the count to 60 and clears countdownRunning.
        if (countdownIndex == 0) {
            mDataBinding.tvSendSms.setText("获取")
            countdownRunning = false
            countdownIndex = 60
        } else {
            mDataBinding.tvSendSms.setText("${countdownIndex}S")
            countdownIndex--
            mDataBinding.tvSendSms.postDelayed({ startCountdown() }, 1000)
        }
    }

    override fun initDataObserver() {
        mViewModel.sendMsgResult.observe(this) {
            // The first step runs at once, so countdownIndex is already 59 when the observer
            // returns.
            startCountdown()
            countdownRunning = true

            // 验证码发送后让验证码输入框获取焦点
            mDataBinding.etCode.isFocusable = true
            mDataBinding.etCode.isFocusableInTouchMode = true
            mDataBinding.etCode.requestFocus()
        }
        mViewModel.loginResult.observe(this){
            // This activity is not finished here, so it stays on the back stack below
            // MainActivity.
            startActivity(Intent(this,MainActivity::class.java))
        }
    }

    override fun onDestroy() {
        // Dismissing the stored dialog keeps it from outliving this activity's window.
        dialog?.dismiss()
        dialog = null

        super.onDestroy()
    }
}
