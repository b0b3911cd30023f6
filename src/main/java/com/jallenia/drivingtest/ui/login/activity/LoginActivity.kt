/*
 * Drives a phone-and-SMS login screen with an optional WeChat login. The view model's two LiveData
 * results feed back into the screen: a send-code result starts a 60-second countdown that locks
 * the send button, and a login result closes the screen. Both login buttons are gated on the
 * agreement flag, which taps on the agreement text toggle and the reminder dialog can set. A
 * WeChat code arrives later as a main-thread event and is handed to the view model for a code
 * login.
 */
package com.jallenia.drivingtest.ui.login.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.obsadex.drivingtest.databinding.ActivityLoginBinding
import com.jallenia.base.config.AppInfo
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.event.PaySuccessEvent
import com.jallenia.drivingtest.ui.login.viewmodel.LoginActivityViewModel
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.drivingtest.util.WXWrapper
import com.jallenia.drivingtest.util.setOnClickDelayListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ThemeUtils
import unnamed.appendText
import unnamed.isPhoneValid
import unnamed.span
import unnamed.hide
import unnamed.setDrawableLeft
import unnamed.show
import unnamed.toColor

class LoginActivity : BusinessBaseActivity<LoginActivityViewModel, ActivityLoginBinding>() {

    // 是否已勾选同意协议
    private var agreementChecked = false
    /**
     * Holds 60 when idle. The send button accepts taps only while this is at least 60, so any
     * value from 59 down to 0 means a countdown is running and resending is blocked.
     */
    private var countdown = 60
    /**
     * Set once a code is sent and cleared when the countdown ends. While set, sendVerifyCode is
     * skipped.
     */
    private var smsSent = false

    /**
     * Time of the last tap on the send button, in milliseconds, used for the 500 ms throttle.
     */
    private var lastClickTime = 0L

    // 用于接收 SendMsg 成功的事件
    private fun handleSmsSentEvent(event: Boolean) {
        // 开始倒计时，禁止点击获取验证码按钮
        updateCountdown()
        smsSent = true
        // 显示验证码输入框的焦点
        mDataBinding.etCode.isFocusable = true
        mDataBinding.etCode.isFocusableInTouchMode = true
        mDataBinding.etCode.requestFocus()
    }

    // 用于接收 Login 成功的事件
    private fun handleBackEvent(event: Boolean) {
        // 登录成功后直接返回上一页面
        onBackPressed()
    }

    override fun initDataObserver() {
        // Observers are bound to this screen's lifecycle, so results that arrive after destruction
        // are not delivered.
        mViewModel.sendMsgResult.observe(this, ::handleSmsSentEvent)
        mViewModel.loginResult.observe(this, ::handleBackEvent)
    }

    override fun initView() {
        val tvAppTips = mDataBinding.tvAppTips
        // The layout text is a format pattern, and the app name fills its placeholder.
        tvAppTips.text = String.format(tvAppTips.text.toString(), "驾考无忧")
        val title = mDataBinding.titleBar
        title.ivBack.setOnClickListener {
            onBackClick(it)
        }

        if (ThemeUtils.isPhoneLogin()) {
            title.tvTitle.text = "手机号登录"
        } else {
            title.tvTitle.text = "手机登录"
        }

        val text = mDataBinding.tvAgreement
        // Builds one spannable line in which only the two bracketed titles are clickable. Each one
        // opens its agreement page, with the app channel appended to the query.
        text
            .text = span {
            // 固定不变的前缀内容
            appendText("我已阅读并同意")

            // 设置用户协议点击事件
            appendClickable("《用户协议》") {
                setForegroundColor("#3D7EFF".toColor())
                setClickable {
                    WebViewActivity.launch(
                        requireActivity(),
                        "https://dashboard.agreement-host.example/service?appId=APP_ID&aliasCode=" + AppInfo.channel
                    )
                }
            }

            // 中间的固定分隔文本
            appendText("和")

            // 设置隐私协议点击事件
            appendClickable("《隐私政策》") {
                setForegroundColor("#3D7EFF".toColor())
                setClickable {
                    WebViewActivity.launch(
                        requireActivity(),
                        "https://dashboard.agreement-host.example/policy?appId=APP_ID&aliasCode=" + AppInfo.channel
                    )
                }
            }
        }.build()
        if (ProjectConfig.config.showWechat()) {
            mDataBinding.btWxLogin.show()
        } else {
            mDataBinding.btWxLogin.hide()
        }
        // The listener is attached even when the button is hidden.
        mDataBinding.btWxLogin.setOnClickListener { onWxLoginClick(mDataBinding, it) }

        mDataBinding.tvAgreement.setOnClickListener {
            onAgreementClick(mDataBinding, it)
        }

        // Clickable spans receive touches only with a link movement method. The transparent
        // highlight hides the tap flash.
        mDataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mDataBinding.tvAgreement.highlightColor = Color.TRANSPARENT

        mDataBinding.btLogin.setOnClickListener { onLoginClick(mDataBinding, it) }
        initListener()
    }

    private fun onWxLoginClick(
        binding: ActivityLoginBinding,
        view: View?
    ) {
        // WeChat auth is only requested after agreement. Otherwise the reminder dialog opens, and
        // accepting it ticks the box but does not start the login.
        if (agreementChecked) {
            WXWrapper(requireContext()).sendAuthRequest("login")
        } else {
            // 显示警告对话框
            agreementDialog =
                DialogHelper.showPleaseReadXieyiDialog(requireActivity()) {
                    agreementChecked = true
                    // Because the flag was just set to true, this always shows the selected icon.
                    binding.tvAgreement.setDrawableLeft(if (agreementChecked) R.drawable.icon_confirm_select else R.drawable.icon_confirm_default)
                }
        }
    }

    private fun onAgreementClick(
        binding: ActivityLoginBinding,
        view: View?
    ) {
        // Each tap on the agreement text flips the flag and swaps the tick icon to match.
        agreementChecked = !agreementChecked
        binding.tvAgreement.setDrawableLeft(if (agreementChecked) R.drawable.icon_confirm_select else R.drawable.icon_confirm_default)
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    private fun onLoginClick(
        binding: ActivityLoginBinding,
        view: View?
    ) {
        // Checks run in order: agreement, then a non-empty phone, then a non-empty code. The phone
        // format is only validated when a code is requested.
        if (agreementChecked) {
            val phoneLen = mDataBinding.etPhone.text.toString().length
            if (phoneLen == 0) {
                ToastUtil.showShort("请输入手机号")
                return
            }
            val verifyLen = mDataBinding.etCode.text.toString().length
            if (verifyLen == 0) {
                ToastUtil.showShort("请输入验证码")
                return
            }

            // 使用验证码登录
            mViewModel.loginWithVerifyCode(
                mDataBinding.etPhone.text.toString(),
                mDataBinding.etCode.text.toString()
            )
        } else {
            // 显示警告对话框
            agreementDialog =
                DialogHelper.showPleaseReadXieyiDialog(requireActivity()) {
                    agreementChecked = true
                    binding.tvAgreement.setDrawableLeft(if (agreementChecked) R.drawable.icon_confirm_select else R.drawable.icon_confirm_default)
                }
        }
    }

    private var agreementDialog: Dialog? = null

    @SuppressLint("SetTextI18n")
    private fun updateCountdown() {
        // Trace: the first call at 60 shows "60S" and drops to 59. Each later call runs a second
        // after the previous one. The call at 1 shows "1S" and leaves 0, and the next call resets
        // the text, the flag and the counter to 60.
        if (countdown == 0) {
            // 倒计时结束，恢复按钮可点击状态
            mDataBinding.tvSendSms.text = "获取"
            smsSent = false

            countdown = 60 // 倒计时结束，重置
        } else {
            // 更新文本并减少倒计时
            mDataBinding.tvSendSms.text = "${countdown}S"
            countdown--
            // 递归调用，延迟1秒，更新下一秒的显示
            mDataBinding.tvSendSms.postDelayed({
                // Each step is posted on the button's own view, so it runs on the main thread.
                updateCountdownStep()
            }, 1000)
        }
    }

    private fun updateCountdownStep() {
        updateCountdown()
    }

    private fun initListener() {

        // 增加间隔时间，避免点击过快；倒计时进行中不再发送验证码
        mDataBinding.tvSendSms.setOnClickDelayListener {
            // A tap passes only if it comes 500 ms or more after the previous tap and no countdown
            // is running.
            if ((System.currentTimeMillis() - lastClickTime >= 500) && countdown >= 60) {
                lastClickTime = System.currentTimeMillis()
                val isVerifyPhone = mDataBinding.etPhone.text.toString().isPhoneValid()
                if (!isVerifyPhone) {
                    ToastUtil.showShort("请输入正确的手机号")
                    return@setOnClickDelayListener
                }
                if (!smsSent) {
                    mViewModel.sendVerifyCode(mDataBinding.etPhone.text.toString())
                }
            } else {
                // A rejected tap still moves the timestamp forward, so rapid tapping keeps
                // extending the block.
                lastClickTime = System.currentTimeMillis()
                return@setOnClickDelayListener
            }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity goes away, so its window is not left
        // attached to a destroyed activity.
        agreementDialog?.dismiss()
        agreementDialog = null
        super.onDestroy()
    }

    // 微信登录成功后的回调，监听code
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PaySuccessEvent) {
        // Only events of type 1 with a non-empty code start a login.
        if (event.code.isNotEmpty() && event.type == 1) {
            mViewModel.loginWithCode(event.code)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun regEvent(): Boolean = true

    /**
     * Returns the title bar's status-bar spacer view.
     */
    override fun statusBarView(): View = mDataBinding.titleBar.vStatusBar
}
