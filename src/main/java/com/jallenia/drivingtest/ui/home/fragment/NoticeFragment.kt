/*
 * A lazily loaded notice page that lists guide items. initView asks the view model for driving
 * licence data, makes the status bar transparent with itemThreeForcesTest as its title bar, and
 * binds each item either to WebViewActivity.launchWithOptions with a fixed page address or to an
 * explicit Intent for a native activity. A feed ad in flAd is shown or hidden by refreshAd, which
 * runs on every onResume and on every AdRefreshEvent delivered on the main thread. The ad request
 * starts at most once per fragment instance, and only while the container is empty and the
 * fragment is visible.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.content.Intent
import android.view.View
import com.obsadex.drivingtest.databinding.FragmentNoticeBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.ad.util.LogUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.event.AdRefreshEvent
import com.jallenia.drivingtest.ui.home.activity.NoticeBlurbActivity
import com.jallenia.drivingtest.ui.home.activity.NoticeFlowActivity
import com.jallenia.drivingtest.ui.home.activity.NoticeMatterActivity
import com.jallenia.drivingtest.ui.home.activity.NoticeReservationActivity
import com.jallenia.drivingtest.ui.home.viewmodel.DrivingLicenseViewModel
import com.jallenia.drivingtest.ui.mine.activity.ThreeForcesTestActivity
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.UserInfoManager
import unnamed.ViewVisibilityUtils

/**
 * 须知fragment
 */
class NoticeFragment : BaseLazyFragment<DrivingLicenseViewModel, FragmentNoticeBinding>() {

    companion object {
        fun newInstance() = NoticeFragment()
    }

    /**
     * Set to true just before the feed ad is requested and never reset here, so later refreshes do
     * not request a second ad into flAd.
     */
    private var adLoaded = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_notice
    }

    override fun lazyLoadData() {
    }

    override fun initView() {
        // Only the request is made here; initDataObserver is empty, so this class does not read
        // the result.
        mViewModel.getDrivingLicense()
        // ImmersionBar's titleBar offsets itemThreeForcesTest so it is not drawn under the
        // transparent status bar; light font suits a dark header.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .titleBar(mDataBinding.itemThreeForcesTest)
            .init()

        mDataBinding.run {
            // Function references with a single View parameter satisfy OnClickListener; web items
            // open pages, the rest start native activities.
            itemAppTips.setOnClickListener(::openAppTips)
            itemLearnFlow.setOnClickListener(::openLearnFlow)
            itemPhysExamTips.setOnClickListener(::openPhysExamTips)
            itemCarLearnExpense.setOnClickListener(::openCarLearnExpense)
            itemThreeForcesTest.setOnClickListener(::openThreeForcesTest)
            itemNoticeBlurb.setOnClickListener(::openNoticeBlurb)
            itemNoticeFlow.setOnClickListener(::openNoticeFlow)
            itemNoticeMatter.setOnClickListener(::openNoticeMatter)
            itemNoticeReservation.setOnClickListener(::openNoticeReservation)
            itemNaliling.setOnClickListener(::openNaliling)
            itemLicenseRenewal.setOnClickListener(::openLicenseRenewal)
            itemCaseGuide.setOnClickListener(::openCaseGuide)
        }
    }

    private fun openAppTips(view: View) {
        // Every web item here passes the same two true flags and differs only in the page address.
        WebViewActivity.launchWithOptions(
            requireContext(),
            "https://h5.example/applicatTips",
            true,
            true
        )
    }

    private fun openLearnFlow(view: View) {
        WebViewActivity.launchWithOptions(
            requireContext(),
            "https://h5.example/learnDrivFlow",
            true,
            true
        )
    }

    private fun openLicenseRenewal(view: View) {
        WebViewActivity.launchWithOptions(
            requireContext(),
            "https://res.example/drive/naben/jiazhaohuanzheng.html",
            true,
            true
        )
    }

    private fun openCaseGuide(view: View) {
        WebViewActivity.launchWithOptions(
            requireContext(),
            "https://res.example/drive/naben/yishiguashi.html",
            true,
            true
        )
    }

    private fun openPhysExamTips(view: View) {
        WebViewActivity.launchWithOptions(
            requireContext(),
            "https://h5.example/physExamTips",
            true,
            true
        )
    }

    private fun openCarLearnExpense(view: View) {
        WebViewActivity.launchWithOptions(
            requireContext(),
            "https://h5.example/carLearnExpense",
            true,
            true
        )
    }

    private fun openThreeForcesTest(view: View) {
        // Native items use a plain explicit Intent with no extras.
        startActivity(Intent(requireContext(), ThreeForcesTestActivity::class.java))
    }

    private fun openNoticeBlurb(view: View) {
        startActivity(Intent(requireContext(), NoticeBlurbActivity::class.java))
    }

    private fun openNoticeFlow(view: View) {
        startActivity(Intent(requireContext(), NoticeFlowActivity::class.java))
    }

    private fun openNoticeMatter(view: View) {
        startActivity(Intent(requireContext(), NoticeMatterActivity::class.java))
    }

    private fun openNoticeReservation(view: View) {
        startActivity(Intent(requireContext(), NoticeReservationActivity::class.java))
    }

    private fun openNaliling(view: View) {
        WebViewActivity.launchWithOptions(
            requireContext(),
            "https://res.example/drive/naben/naliling.html",
            true,
            true
        )
    }

    /**
     * MAIN thread mode makes refreshAd touch views on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adRefreshEvent(event: AdRefreshEvent) {
        LogUtil.d("member", "会员信息发生变化，刷新我的界面")
        refreshAd()
    }

    private fun refreshAd() {
        // Non-members see the ad container; members get it set to gone so it takes no layout
        // space.
        if (!UserInfoManager.hasActiveMember()) {
            ViewVisibilityUtils.visible(mDataBinding.flAd)
            // All three checks must pass: for example, on a first visible resume with an empty
            // flAd an ad loads, while a second resume finds adLoaded true and skips it.
            if (mDataBinding.flAd.childCount == 0 && !adLoaded && isFragmentVisible) {
                adLoaded = true
                (requireContext() as AdBaseActivity<*, *>).adStartFeed(mDataBinding.flAd)
            }
        } else {
            ViewVisibilityUtils.gone(mDataBinding.flAd)
        }
    }

    override fun regEvent(): Boolean = true
    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()
        // Re-checks membership on each return to this screen, so a change made elsewhere shows or
        // hides the ad even without an event.
        refreshAd()
    }
}
