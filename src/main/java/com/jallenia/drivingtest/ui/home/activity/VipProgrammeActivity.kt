/*
 * Shows the VIP plan screen: a toolbar, a two-page ViewPager2 holding a subject-one and a
 * subject-four fragment, two tab labels and a button that opens the VIP purchase screen. initView
 * wires everything once, and the page-change callback registered there restyles both tabs each
 * time the page changes. The boolean extra written by startActivity picks the first page shown.
 * onResume reloads the avatar, name, stage badges and button visibility from UserInfoManager, and
 * onDestroy removes the page callback.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.obsadex.drivingtest.databinding.ActivityVipProgrammeBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.fragment.VipProgrammeSbjFourFragment
import com.jallenia.drivingtest.ui.home.fragment.VipProgrammeSbjOneFragment
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.ColorHelper
import com.core.util.DensityUtils
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.visible

/**
 * VIP专属方案页
 */
class VipProgrammeActivity : AdBaseActivity<BaseViewModel<*>, ActivityVipProgrammeBinding>() {

    /**
     * Used only by the yellow theme, where the selected tab's gradient runs between these two
     * colours in opposite order for each page.
     */
    private val grayTextColor = Color.parseColor("#82838B")
    private val lightGrayColor = Color.parseColor("#C1C4CE")
    private val darkTextColor = Color.parseColor("#252531")

    /**
     * The extra key written here must match the one read in setUpSbjTabs; a missing extra reads as
     * true, so page 0 is shown.
     */
    companion object {
        /**
         * 启动页面，isSbjOne 为 false 时默认展示科目四
         */
        fun startActivity(
            context: Context,
            isSbjOne: Boolean
        ) {
            val intent = Intent(context, VipProgrammeActivity::class.java)
            intent.putExtra("IS_SBJ_ONE", isSbjOne)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_vip_programme


    /**
     * Tabs are set up after the title and bar so the page callback exists before the initial page
     * is chosen.
     */
    override fun initView() {
        //标题栏处理
        setUpTitle()
        //沉浸式
        setUpImmersiveBar()
        // 设置科目tab
        setUpSbjTabs()
        // 开通会员
        setUpOpenVip()
    }

    /**
     * Nothing is observed; user state is read directly in onResume.
     */
    override fun initDataObserver() {}

    /**
     * 设置顶部标题栏
     */
    private fun setUpTitle() {
        // Title, right text and back icon are all switched to white variants for this screen.
        mDataBinding.toolbar.apply {
            tvTitle.text = "VIP专属方案"
            tvTitle.setTextColor(resources.getColor(R.color.white))
            tvRight.setTextColor(resources.getColor(R.color.white))
            ivBack.setImageResource(R.drawable.ic_back_white)

            // Back only delegates to onBackPressed, the same as the system back action.
            ivBack.setOnClickListener { onBackClick(it) }
        }
    }

    /**
     * 设置沉浸式
     */
    private fun setUpImmersiveBar() {
        // Only the pink and yellow themes switch the status bar to light font here; other themes
        // get no ImmersionBar call from this method.
        if (ThemeUtils.isPink() || ThemeUtils.isYellow()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        }
    }

    /**
     * 设置科目tab
     */
    private fun setUpSbjTabs() {
        // The two fragments are built once and kept in a list, so the adapter hands out the same
        // instances rather than new ones.
        mDataBinding.apply {
            // 当前展示的fragment
            val fragments = listOf<Fragment>(
                VipProgrammeSbjOneFragment(),
                VipProgrammeSbjFourFragment(),
            )
            // 设置适配器
            viewpager.adapter = null
            // Position maps straight to the list index: 0 is subject one, 1 is subject four, and
            // the item count is 2.
            viewpager.adapter = object : FragmentStateAdapter(
                supportFragmentManager,
                lifecycle
            ) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }
            // 注册页面改变监听
            viewpager.registerOnPageChangeCallback(pageChangeCallback)

            // 科目一tab点击
            tvSubjectTab1.setOnClickListener { onSbjOneTabClick(it) }

            // 科目四tab点击
            tvSubjectTab4.setOnClickListener { onSbjFourTabClick(it) }

            // 默认选中科目一
            val isSbjOne = intent.getBooleanExtra("IS_SBJ_ONE", true)
            // 如果不是科目一，则设置为科目四
            if (!isSbjOne) {
                // Setting the page after the callback is registered lets onPageSelected style the
                // tabs for page 1; page 0 needs no call because it is the default.
                viewpager.currentItem = 1
            }
        }
    }

    /**
     * 设置开通会员
     */
    private fun setUpOpenVip() {
        mDataBinding.tvOpenVip.setOnClickListener { onOpenVipClick(it) }
    }

    /**
     * 页面改变监听
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Position 0 highlights the subject-one tab and every other position highlights the
        // subject-four tab. In each theme branch the two tabs swap their selected and unselected
        // styles. The pink theme changes only text colours, and a theme matching none of the
        // checks leaves the tabs unchanged. Because the shapeBuilder chain is null-safe, a missing
        // builder skips the background but the text colour is still set.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (position == 0) {
                if (ThemeUtils.isYellow()) {
                    mDataBinding.tvSubjectTab1.shapeBuilder
                        ?.setShapeGradientStartColor(grayTextColor)
                        ?.setShapeGradientEndColor(lightGrayColor)
                        ?.into(mDataBinding.tvSubjectTab1)
                    mDataBinding.tvSubjectTab1.setTextColor(ColorHelper.parseColor("#FFFFFF"))

                    // In the yellow theme only the unselected tab is given a 1-pixel stroke on top
                    // of a flat gradient.
                    mDataBinding.tvSubjectTab4.shapeBuilder
                        ?.setShapeStrokeWidth(1)
                        ?.setShapeStrokeColor(Color.parseColor("#52576D"))
                        ?.setShapeGradientStartColor(darkTextColor)
                        ?.setShapeGradientEndColor(darkTextColor)
                        ?.into(mDataBinding.tvSubjectTab4)
                    mDataBinding.tvSubjectTab4.setTextColor(ColorHelper.parseColor("#6B6E75"))
                } else if (ThemeUtils.isRed()) {
                    mDataBinding.tvSubjectTab1.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#FECF85"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#FFCC69"))
                        ?.into(mDataBinding.tvSubjectTab1)
                    mDataBinding.tvSubjectTab1.setTextColor(ColorHelper.parseColor("#73473E"))

                    mDataBinding.tvSubjectTab4.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#F7F7F7"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#F7F7F7"))
                        ?.into(mDataBinding.tvSubjectTab4)
                    mDataBinding.tvSubjectTab4.setTextColor(ColorHelper.parseColor("#999999"))
                } else if (ThemeUtils.isPink()) {
                    // The pink theme uses a semi-transparent grey for the unselected tab instead
                    // of restyling its background.
                    mDataBinding.tvSubjectTab1.setTextColor(ColorHelper.parseColor("#ffffff"))
                    mDataBinding.tvSubjectTab4.setTextColor(
                        ColorHelper.parseColor("#80999999")
                    )
                } else if (ThemeUtils.isOrange()) {
                    // In the orange theme, subject one always has its left corners rounded and
                    // subject four its right corners, both 15 dp. Only the colours are swapped
                    // between pages, so the two tabs together read as one rounded pill.
                    mDataBinding.tvSubjectTab1.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#F3D3AD"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#A8885F"))
                        ?.setShapeCornersTopLeftRadius(DensityUtils.dp(15f))
                        ?.setShapeCornersBottomLeftRadius(DensityUtils.dp(15f))
                        ?.into(mDataBinding.tvSubjectTab1)
                    mDataBinding.tvSubjectTab1.setTextColor(ColorHelper.parseColor("#583911"))

                    mDataBinding.tvSubjectTab4.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#4D4D4D"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#4D4D4D"))
                        ?.setShapeCornersTopRightRadius(DensityUtils.dp(15f))
                        ?.setShapeCornersBottomRightRadius(DensityUtils.dp(15f))
                        ?.into(mDataBinding.tvSubjectTab4)
                    mDataBinding.tvSubjectTab4.setTextColor(ColorHelper.parseColor("#B4B4B4"))
                }
            } else {
                // Mirror of the page-0 branch: the same colour sets with the roles of the two tabs
                // reversed.
                if (ThemeUtils.isYellow()) {
                    mDataBinding.tvSubjectTab4.shapeBuilder
                        ?.setShapeGradientStartColor(lightGrayColor)
                        ?.setShapeGradientEndColor(grayTextColor)
                        ?.into(mDataBinding.tvSubjectTab4)
                    mDataBinding.tvSubjectTab4.setTextColor(ColorHelper.parseColor("#FFFFFF"))

                    mDataBinding.tvSubjectTab1.shapeBuilder
                        ?.setShapeStrokeColor(Color.parseColor("#52576D"))
                        ?.setShapeStrokeWidth(1)
                        ?.setShapeGradientStartColor(darkTextColor)
                        ?.setShapeGradientEndColor(darkTextColor)
                        ?.into(mDataBinding.tvSubjectTab1)
                    mDataBinding.tvSubjectTab1.setTextColor(ColorHelper.parseColor("#6B6E75"))
                } else if (ThemeUtils.isRed()) {
                    mDataBinding.tvSubjectTab4.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#FECF85"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#FFCC69"))
                        ?.into(mDataBinding.tvSubjectTab4)
                    mDataBinding.tvSubjectTab4.setTextColor(ColorHelper.parseColor("#73473E"))

                    mDataBinding.tvSubjectTab1.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#F7F7F7"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#F7F7F7"))
                        ?.into(mDataBinding.tvSubjectTab1)
                    mDataBinding.tvSubjectTab1.setTextColor(ColorHelper.parseColor("#999999"))
                } else if (ThemeUtils.isPink()) {
                    mDataBinding.tvSubjectTab1.setTextColor(
                        ColorHelper.parseColor("#80999999")
                    )
                    mDataBinding.tvSubjectTab4.setTextColor(ColorHelper.parseColor("#ffffff"))
                } else if (ThemeUtils.isOrange()) {
                    mDataBinding.tvSubjectTab1.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#4D4D4D"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#4D4D4D"))
                        ?.setShapeCornersTopLeftRadius(DensityUtils.dp(15f))
                        ?.setShapeCornersBottomLeftRadius(DensityUtils.dp(15f))
                        ?.into(mDataBinding.tvSubjectTab1)
                    mDataBinding.tvSubjectTab1.setTextColor(ColorHelper.parseColor("#B4B4B4"))

                    mDataBinding.tvSubjectTab4.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#F3D3AD"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#A8885F"))
                        ?.setShapeCornersTopRightRadius(DensityUtils.dp(15f))
                        ?.setShapeCornersBottomRightRadius(DensityUtils.dp(15f))
                        ?.into(mDataBinding.tvSubjectTab4)
                    mDataBinding.tvSubjectTab4.setTextColor(ColorHelper.parseColor("#583911"))
                }
            }
        }
    }

    /**
     * 返回按钮
     */
    private fun onBackClick(view: View) {
        // The view argument is not used; it exists only to match the click listener.
        onBackPressed()
    }

    /**
     * 科目一tab点击
     */
    private fun onSbjOneTabClick(view: View) {
        // Changing currentItem fires pageChangeCallback, which restyles the tabs, so the click
        // handler only sets the index.
        mDataBinding.viewpager.currentItem = 0
    }

    /**
     * 科目四tab点击
     */
    private fun onSbjFourTabClick(view: View) {
        // Same as the subject-one tab, but selects page 1.
        mDataBinding.viewpager.currentItem = 1
    }

    /**
     * 开通会员按钮点击
     */
    private fun onOpenVipClick(view: View) {
        // The purchase screen is always opened with STAGE1, whichever tab is currently selected.
        VipActivity.startActivity(requireContext(), StageEnum.STAGE1)
    }

    override fun onDestroy() {
        // Removes the callback that setUpSbjTabs registered, so it no longer points at this
        // activity's binding.
        super.onDestroy()

        // 取消页面改变监听
        mDataBinding.viewpager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Gives the base class the toolbar's status-bar spacer view.
     */
    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun onResume() {
        // Runs on every resume, so returning from the purchase screen shows the updated membership
        // without reopening this page.
        super.onResume()
        mDataBinding.apply {
            //显示头像
            Glide.with(ivAvatar)
                .load(UserInfoManager.getHeadImgUrl())
                .centerCrop()
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivAvatar)
            //显示名字
            tvName.text = UserInfoManager.getDisplayName()

            // Each badge is shown or hidden on its own, so a user with one stage sees only that
            // badge.
            if (UserInfoManager.hasStageAccess(StageEnum.STAGE1)) {
                ivVip1.visible()
            } else {
                ivVip1.gone()
            }

            if (UserInfoManager.hasStageAccess(StageEnum.STAGE4)) {
                ivVip4.visible()
            } else {
                ivVip4.gone()
            }
            // The open-VIP button is hidden only for forever members; users who own both stages
            // without a forever membership still see it.
            if (UserInfoManager.hasForeverMember()) {
                tvOpenVip.gone()
            } else {
                tvOpenVip.visible()
            }
        }
    }

}
