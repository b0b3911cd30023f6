/*
 * Shows the home screen: a tabbed pager of subject pages, plus the user's avatar, name, vehicle
 * type, city and question-bank update date. The tab set depends on the stored vehicle type, and
 * refresh() rebuilds the pager, its page-change callback and the tab mediator whenever that type
 * differs from the cached carType. onResume reloads all header data from UserInfoManager on every
 * return, while the city LiveData and loading LiveData update parts of it in between. EventBus
 * handlers on the main thread switch the pager to a study stage after a delay, and show the
 * login-rights dialog at most once.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.drivingtest.databinding.FragmentHomeBinding
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.extension.toDate
import com.jallenia.base.extension.toFormatStringYearMonthDay2
import com.jallenia.base.extension.toFormatStringYearMonthDay3
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.event.FlagEvent
import com.jallenia.drivingtest.event.StudyStageEvent
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.ChooseCityActivity
import com.jallenia.drivingtest.ui.home.activity.ConfigurationSelectionActivity
import com.jallenia.drivingtest.ui.home.activity.VipProgrammeActivity
import com.jallenia.drivingtest.ui.home.viewmodel.HomeFragmentViewModel
import com.jallenia.drivingtest.ui.login.activity.LoginActivity
import com.jallenia.drivingtest.ui.main.MainViewModel
import com.jallenia.drivingtest.ui.mine.activity.PersonActivity
import com.jallenia.drivingtest.util.DialogHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.hide
import unnamed.show
import unnamed.span

/**
 * Header text is filled from UserInfoManager both here and from the HomeFragmentViewModel
 * LiveData, so the last writer wins.
 */
class HomeFragment : BaseLazyFragment<HomeFragmentViewModel, FragmentHomeBinding>() {

    /** 保存 mediator 引用 */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Scoped to the activity, so the stage set here is shared with the activity and any other
     * fragment that asks the same provider.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Captured when the fragment is constructed; onResume compares it with the stored type to
     * decide whether the tabs must be rebuilt.
     */
    private var carType: CarTypeEnum = UserInfoManager.getSbjInfoType()

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun lazyLoadData() = Unit

    override fun initDataObserver() {
        mViewModel.cityLiveData.observe(this) { entity ->
            showCityName(entity)

        }
        mViewModel.loadingLiveData.observe(this) { loading ->
            showQuestionBankUpdate(loading)
        }
    }

    override fun initView() {
        // Only the non-immersive style is applied here; the immersive style, with dark status-bar
        // text, is applied in onResume on every resume instead.
        if (!ThemeUtils.isImmersiveEnabled()) {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .titleBar(mDataBinding.layoutRelative)
                .init()
        }
        
        mDataBinding.textSecond.text = getString(R.string.app_name)
        refresh()
        bindClickListeners()
        // Placeholder city text until the city LiveData or onResume overwrites it with the stored
        // city name.
        mDataBinding.textThird.text = "全国"
        mViewModel.setCarType(UserInfoManager.getSbjInfoType())
    }

    /**
     * Rebuilds the tabs for the current carType: five pages for TROLLEY, otherwise three. The
     * titles and fragments lists must stay the same length and order, because the adapter counts
     * titles but returns fragments by index.
     */
    private fun refresh() {
        /* --------- 1. 生成标题列表 --------- */
        val tabTitles: ArrayList<String> =
            if (carType.categoryId == CarTypeEnum.TROLLEY.categoryId)
                arrayListOf("科目一", "科目二", "科目三", "科目四", "拿本")
            else
                arrayListOf("科目一", "科目四", "拿本")

        /* --------- 2. 生成对应 Fragment 列表 --------- */
        val fragments: List<Fragment> =
            if (carType.categoryId == CarTypeEnum.TROLLEY.categoryId) {
                // Five titles may not fit the width, so the tabs scroll; three use fixed, evenly
                // spread tabs.
                mDataBinding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                listOf(
                    SubjectOneFragment.newInstance(),
                    SubjectTwoFragment.createInstance(),
                    SubjectThreeFragment.createInstance(),
                    SubjectFourFragment.newInstance(),
                    DrivingLicenseFragment.create()
                )
            } else {
                mDataBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
                listOf(
                    SubjectOneFragment.newInstance(),
                    SubjectFourFragment.newInstance(),
                    DrivingLicenseFragment.create()
                )
            }

        /* --------- 3. 先“脱钩”老 mediator --------- */
        tabMediator?.detach()

        /* --------- 4. 重新绑定 ViewPager2 --------- */
        mDataBinding.viewPager.offscreenPageLimit = fragments.size
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(
            childFragmentManager, lifecycle
        ) {
            override fun getItemCount(): Int = tabTitles.size
            // Hands out the instances built above rather than new ones, so each page is the exact
            // fragment created in this refresh.
            override fun createFragment(position: Int) = fragments[position]
        }

        /* --------- 5. 页面切换回调 --------- */
        mDataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> mainViewModel.setStage(StageEnum.STAGE1)
                    (if (carType.categoryId == CarTypeEnum.TROLLEY.categoryId) 3 else 1) -> mainViewModel.setStage(StageEnum.STAGE4)
                    else -> {}
                }
            }
        })

        /* --------- 6. 重新绑定 TabLayoutMediator --------- */
        val mediatorInstance = TabLayoutMediator(
            mDataBinding.tabLayout,
            mDataBinding.viewPager
        ) { tab, position ->
            bindTabTitle(tabTitles, tab, position)
        }
        // Kept so that the next refresh() can detach this mediator first.
        tabMediator = mediatorInstance          // 保存引用，方便下次 detach
        tabMediator?.attach()   // 真正绑定
    }


    private fun showCityName(entity: CityEntity) {
        mDataBinding.textThird.text = entity.name
    }


    /**
     * Acts only when loading is true, and only if a stored update time exists. It builds the same
     * date text as onResume.
     */
    private fun showQuestionBankUpdate(isLoading: Boolean) {
        if (isLoading) {
            val sbjInfoTime = UserInfoManager.getSbjInfoTime()
            if (sbjInfoTime.isNotEmpty()) {
                if (ThemeUtils.isQuestionBankMode()) {
                    // Question-bank mode uses a plain "题库：更新至" label with the third date format.
                    // The other branches use the second format, coloured with spans when VIP is
                    // enabled.
                    val text = "题库：更新至" + sbjInfoTime.toDate().toFormatStringYearMonthDay3()
                    mDataBinding.textSixth.text = text
                } else {
                    if (ThemeUtils.isVipEnabled()) {
                        mDataBinding.textSixth.text = span {
                            span("已更新至") {
                                setColor(Color.parseColor("#666666"))
                            }
                            span(sbjInfoTime.toDate().toFormatStringYearMonthDay2().toString()) {
                                setColor(Color.parseColor("#21C17C"))
                            }
                            span("最新题库") {
                                setColor(Color.parseColor("#666666"))
                            }
                        }
                    } else {
                        val update = sbjInfoTime.toDate().toFormatStringYearMonthDay2()
                        val text = "已更新至$update" + "最新题库"
                        mDataBinding.textSixth.text = text
                    }
                }
            }
        }
    }

    /**
     * Maps a stage to a pager index for the current layout. TROLLEY stages 0 to 4 go to indices 0
     * to 3, with STAGE0 sharing index 0 with STAGE1. Other types go to index 1 only for STAGE4 and
     * to index 0 for everything else. The 拿本 page is never selected from here.
     */
    private fun selectStudyStage(event: StudyStageEvent) {
        if (UserInfoManager.getSbjInfoType() == CarTypeEnum.TROLLEY) {
            when (event.studyCarStageEnum) {
                StageEnum.STAGE0, StageEnum.STAGE1 -> mDataBinding.viewPager.setCurrentItem(0)
                StageEnum.STAGE2 -> mDataBinding.viewPager.setCurrentItem(1)
                StageEnum.STAGE3 -> mDataBinding.viewPager.setCurrentItem(2)
                StageEnum.STAGE4 -> mDataBinding.viewPager.setCurrentItem(3)
                else -> null
            }

        } else {
            when (event.studyCarStageEnum) {
                StageEnum.STAGE4 -> mDataBinding.viewPager.setCurrentItem(1)
                else -> mDataBinding.viewPager.setCurrentItem(0)

            }
        }
    }

    private fun bindTabTitle(tabList: ArrayList<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabList[position]
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationEvent(event: FlagEvent) {
        // A persisted flag limits the login-rights dialog to the first FlagEvent ever received;
        // later events do nothing.
        val isFirst = MMKVUtil.get<Boolean>("is_show_login_rights", false)
        if (!isFirst) {
            DialogHelper.showLoginRightsDialog(requireActivity()) {}
            MMKVUtil.save("is_show_login_rights", true)
        }
    }

    override fun onResume() {
        super.onResume()

        if (ThemeUtils.isImmersiveEnabled()) {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 1.0f)
                .titleBar(mDataBinding.layoutRelative)
                .init()
        }

        // Rebuilds only when the category id actually changed, so ordinary resumes keep the
        // current pages and position.
        val latest = UserInfoManager.getSbjInfoType()
        if (latest.categoryId != carType.categoryId) { // 真正变化了
            carType = latest
            mViewModel.setCarType(latest)
            refresh()
        }

        with(mDataBinding) {
            Glide.with(filterView)
                .load(UserInfoManager.getHeadImgUrl())
                .centerCrop()
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(filterView)
            textFourth.text = UserInfoManager.getDisplayName()
            
            // Logged-in users see the sync hint only when VIP is enabled. Logged-out users always
            // see the login prompt.
            if (UserInfoManager.hasBoundAccount()) {
                // 已登录
                if (ThemeUtils.isVipEnabled()) {
                    tvTips.show()
                    tvTips.text = "提高正确率，同步答题数据"
                } else {
                    tvTips.hide()
                }
            } else {
                // 未登录，提示登录后享受完整权益
                tvTips.show()
                tvTips.text = "登录后享受完整权益"
            }
            val sbjInfo = UserInfoManager.getSbjInfoType()
            textFirst.text = "${sbjInfo.title}(${sbjInfo.licensePlate})"

            val sbjInfoTime = UserInfoManager.getSbjInfoTime()
            if (sbjInfoTime.isNotEmpty()) {
                if (ThemeUtils.isQuestionBankMode()) {
                    val text = "题库：更新至" + sbjInfoTime.toDate().toFormatStringYearMonthDay3()
                    textSixth.text = text
                } else {
                    if (ThemeUtils.isVipEnabled()) {
                        textSixth.text = span {
                            span("已更新至") {
                                setColor(Color.parseColor("#666666"))
                            }
                            span(sbjInfoTime.toDate().toFormatStringYearMonthDay2().toString()) {
                                setColor(Color.parseColor("#21C17C"))
                            }
                            span("最新题库") {
                                setColor(Color.parseColor("#666666"))
                            }
                        }
                    } else {
                        val text =
                            "已更新至" + sbjInfoTime.toDate().toFormatStringYearMonthDay2() + "最新题库"
                        textSixth.text = text
                    }
                }
            }

            // The stored city name is shown even when its id is 0, but the view model is asked to
            // load that city only for a non-zero id.
            val cityEntity: CityEntity = UserInfoManager.getSelectedCity()
            textThird.text = cityEntity.name
            if (cityEntity.id != 0) {
                mViewModel.setCity(cityEntity, requireContext())
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedStudyCarStageEnumEvent(event: StudyStageEvent) {
        // Defers the switch by 500 ms on the pager's own queue, and runs it through
        // selectStudyStage, which reads the stored vehicle type at that moment.
        mDataBinding.viewPager.postDelayed({ selectStudyStage(event) }, 500L)
    }

    private fun chooseCity() {
        startActivity(Intent(requireContext(), ChooseCityActivity::class.java))
    }

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * Wires the header: the city text opens city choice and the vehicle text opens configuration.
     */
    private fun bindClickListeners() {
        with(mDataBinding) {
            textThird.setOnClickListener { chooseCity() }
            textFirst.setOnClickListener {
                startActivity(
                    Intent(requireContext(), ConfigurationSelectionActivity::class.java)
                )
            }
            // Routes to login when no account is bound, otherwise to the profile screen.
            layoutFirst.setOnClickListener {
                if (!UserInfoManager.hasBoundAccount()) {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                } else {
                    startActivity(Intent(requireContext(), PersonActivity::class.java))
                }
            }
            // The tip and avatar forward to layoutFirst, so they follow the same login-or-profile
            // routing.
            tvTips.setOnClickListener { layoutFirst.performClick() }
            filterView.setOnClickListener { layoutFirst.performClick() }
            shapeText.setOnClickListener {
                val isTrainingOrMock = mDataBinding.viewPager.currentItem == 0 || mDataBinding.viewPager.currentItem != 3
                VipProgrammeActivity.startActivity(
                    requireContext(),
                    isTrainingOrMock
                )
            }
        }
    }

    /**
     * The only factory, and it takes no arguments; all state comes from UserInfoManager and the
     * view models.
     */
    companion object Factory {
        fun create() = HomeFragment()
    }
}
