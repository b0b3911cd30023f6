/*
 * Password-setting screen with two fields, each with an eye icon that flips its own visibility
 * flag, swaps the icon and toggles masking of that field. Submit validates the input locally and
 * only then hands both values to the view model. Success comes back through passwordUpdated, which
 * shows a toast and closes the screen.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.view.View
import com.obsadex.drivingtest.databinding.ActivitySetPasswordBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.mine.viewmodel.SetPasswordViewModel
import unnamed.checkNotEmpty
import unnamed.setPasswordVisible

class SetPasswordActivity : AdBaseActivity<SetPasswordViewModel, ActivitySetPasswordBinding>() {

    /**
     * Each flag tracks one field and starts false, matching a masked field with the hide icon. The
     * flag must stay in step with the icon and the masking set in the click handlers.
     */
    private var passwordVisible = false
    private var confirmPasswordVisible = false

    override fun getLayoutId(): Int = R.layout.activity_set_password

    override fun statusBarView(): View? = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "设置密码"
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }

        mDataBinding.togglePasswordIcon.setOnClickListener {
            passwordVisible = !passwordVisible
            mDataBinding.togglePasswordIcon.setImageResource(
                if (passwordVisible) R.drawable.icon_common_pwd_open else R.drawable.icon_common_pwd_hide
            )
            mDataBinding.etPassword1.setPasswordVisible(passwordVisible)
        }

        mDataBinding.toggleConfirmIcon.setOnClickListener {
            confirmPasswordVisible = !confirmPasswordVisible
            mDataBinding.toggleConfirmIcon.setImageResource(
                if (confirmPasswordVisible) R.drawable.icon_common_pwd_open else R.drawable.icon_common_pwd_hide
            )
            mDataBinding.etPassword2.setPasswordVisible(confirmPasswordVisible)
        }

        mDataBinding.submitButton.setOnClickListener {
            // Null text becomes an empty string, so checkNotEmpty always gets a non-null value.
            val password = mDataBinding.etPassword1.text?.toString().orEmpty()
            val confirmPassword = mDataBinding.etPassword2.text?.toString().orEmpty()
            // The && short-circuits, so the second field is checked only when the first passes.
            // doCheck runs only when both fields are non-empty and equal; for example, "abc" and
            // "abd" give the mismatch toast instead.
            if (password.checkNotEmpty("请输入密码") && confirmPassword.checkNotEmpty("请再次输入密码")){
                if (password == confirmPassword){
                    mViewModel.doCheck(password, confirmPassword)
                }else {
                    ToastUtil.showShort("两次密码输入不一致")
                }
            }
        }
    }

    override fun initDataObserver() {
        // A false value is ignored, which leaves the screen open for another attempt.
        mViewModel.passwordUpdated.observe(this) { updated ->
            if (updated) {
                ToastUtil.showShort("密码设置成功")
                finish()
            }
        }
    }
}
