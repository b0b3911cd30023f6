/*
 * Personal-center page that first fills the avatar, ID, nickname and mobile from cached
 * UserInfoManager values. It refreshes them when PersonActivityViewModel publishes centerInfo.
 * Tapping the nickname row opens a dialog whose result goes to doModifyNickName. The new name
 * comes back through nickName, which updates the view and saves it to UserInfoManager. Logout is
 * handed to the view model, and the page finishes on any logoutResult emission.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.content.Intent
import android.view.View
import com.obsadex.drivingtest.databinding.ActivityPersonBinding
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.main.MainActivity
import com.jallenia.drivingtest.ui.mine.viewmodel.PersonActivityViewModel
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.drivingtest.util.ImageLoaderManager
import com.gyf.immersionbar.ImmersionBar
import unnamed.UserInfoManager
import unnamed.ViewVisibilityUtils
import unnamed.formatMobile

class PersonActivity : AdBaseActivity<PersonActivityViewModel, ActivityPersonBinding>() {

    override fun statusBarIsDark(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_person
    }

    override fun initView() {
        //头部间距
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        mDataBinding.toolbar.run {
            tvTitle.text = "个人中心"
            ivBack.setOnClickListener { onBackPressed() }
        }

        // 头像
        if (UserInfoManager.getHeadImgUrl().isNotEmpty()) {
            ImageLoaderManager.getInstance().loadImage(
                this,
                UserInfoManager.getHeadImgUrl(),
                mDataBinding.ivHead
            )
        }

        //昵称
        mDataBinding.tvId.text = UserInfoManager.getUserId()
        mDataBinding.tvNickName.text = UserInfoManager.getDisplayName()

        //手机
        mDataBinding.tvMobile.formatMobile()
        mDataBinding.tvMobile.text = UserInfoManager.getMobile()
        // Without a cached mobile the whole mobile row is hidden. centerInfo later sets the text
        // but never shows the row again.
        if (UserInfoManager.getMobile() == "") {
            ViewVisibilityUtils.gone(mDataBinding.rlMobile)
        }

        mViewModel.getConstellationList()

        initListener()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initListener() {
        mDataBinding.rlHead.setOnClickListener {
        }

        //更换昵称
        mDataBinding.rlNick.setOnClickListener {
            // The dialog's callback hands the entered name straight to the view model; the view is
            // updated only when nickName emits.
            DialogHelper.showNicknameDialog(requireActivity()) {
                mViewModel.doModifyNickName(it)
            }
        }

        mDataBinding.rlMobile.setOnClickListener {
        }

        //退出登录
        mDataBinding.tvLogout.setOnClickListener {
            mViewModel.logout()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initDataObserver() {

        mViewModel.centerInfo.observe(this) {
            // A null user info or URL becomes an empty string, and the app logo is set as the
            // image for a failed load.
            Glide.with(mDataBinding.ivHead)
                .load(it.userInfo?.head_img_url ?: "")
                .error(R.drawable.icon_app_logo)
                .centerCrop()
                .into(mDataBinding.ivHead)
            val nickname = it.userInfo?.nickname ?: ""
            // A blank server nickname falls back to the cached display name instead of clearing
            // the view.
            if(nickname.isNotEmpty()){
                mDataBinding.tvNickName.text = nickname
            }else{
                mDataBinding.tvNickName.text = UserInfoManager.getDisplayName()
            }
            val gender = it.userInfo?.gender?.toIntOrNull() ?: 0

            mDataBinding.tvMobile.formatMobile()
            // Unlike the nickname, a missing mobile overwrites the view with empty text.
            mDataBinding.tvMobile.text = it.userInfo?.mobile ?: ""
        }

        mViewModel.modifyResult.observe(this) {
            if(it){
                // A true result opens MainActivity, but this page is not finished here.
                startActivity(Intent(this, MainActivity::class.java))
            }
        }

        mViewModel.nickName.observe(this) {
            mDataBinding.tvNickName.text = it
            // The name is saved to UserInfoManager as well as shown.
            UserInfoManager.saveNickname(it)
        }

        //退出登录
        mViewModel.logoutResult.observe(this) {
            // Any emission, whatever its value, closes the page.
            finish()
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
