/*
 * Hosts the main screen: a ViewPager2 of fragments with a hand-built bottom tab bar, whose tabs
 * depend on the ThemeUtils product type. initView builds parallel icon, title and fragment lists,
 * adds one tab view per fragment, wires up the pager and picks the starting tab. selectTab and the
 * page callback keep the tab highlights, the pager and an IntEvent broadcast in step.
 * tabSelectedFlags records which tabs have had their interstitial, and fromBack resets it. initVar
 * starts a TaskChain that calls back into onTask, and VIP info is reloaded on resume, login and
 * payment events.
 */
package com.jallenia.drivingtest.ui.main

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.drivingtest.databinding.ActivityMainBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.event.AlipayPaySuccessEvent
import com.jallenia.drivingtest.event.IntEvent
import com.jallenia.drivingtest.event.LoginStateEvent
import com.jallenia.drivingtest.event.PaySuccessEvent
import com.jallenia.drivingtest.ui.home.fragment.HomeFragment
import com.jallenia.drivingtest.ui.home.fragment.NoticeFragment
import com.jallenia.drivingtest.ui.home.fragment.SignUpFragment
import com.jallenia.drivingtest.ui.mine.fragment.MineFragment
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.startover_lib.StartOverConfigHolder
import com.jallenia.startover_lib.taskchain.TaskChain
import com.jallenia.startover_lib.taskchain.TaskType
import com.gyf.immersionbar.ktx.immersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.TaskChainListener
import unnamed.ThemeUtils

class MainActivity : BusinessBaseActivity<MainViewModel, ActivityMainBinding>(),TaskChainListener {

    companion object

    /**
     * Filled by initFragmentsAndTabs: index i of each list describes tab i, so all three must have
     * the same length.
     */
    private var iconResIds = arrayListOf<Int>()
    private var titles = arrayListOf<String>()
    private var fragments = arrayListOf<Fragment>()

    /**
     * Marks each tab whose interstitial is done; tab 0 starts as done. Reads go through getOrElse,
     * so an index beyond the list counts as not done.
     */
    private val tabSelectedFlags: MutableList<Boolean> = mutableListOf(
        true,
        false,
        false
    )

    override fun getLayoutId(): Int = R.layout.activity_main


    override fun initVar() {
        //启动任务链
        runStartupTasks()
    }

    override fun initDataObserver() {
    }

    /**
     * Only position 0 starts highlighted; selectTab corrects this when another tab is the default.
     */
    private fun createTabView(position: Int): View {
        val tabView =
            this.layoutInflater.inflate(R.layout.view_tabhost, null)
        val ivTabHost = tabView.findViewById<ImageView>(R.id.iv_tab)
        val tvDes = tabView.findViewById<TextView>(R.id.tv_des)

        ivTabHost.setImageResource(iconResIds[position])
        tvDes.text = titles[position]
        if (position == 0) {
            ivTabHost.isSelected = true
            tvDes.isSelected = true
        }

        // Zero width with weight 1 splits the bar equally, so each of three tabs takes a third of
        // its width.
        val lp= LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        lp.weight = 1F
        tabView.layoutParams = lp
        tabView.setOnClickListener { selectTab(position,false) }

        return tabView
    }

    private var lastBackPressTime = 0L

    /**
     * Assumes child i of llTabHost is the tab for fragment i, which holds because initView adds
     * one tab view per fragment in order.
     */
    private fun applyTabSelection(index: Int) {
        for (i in fragments.indices) {
            val ivTab = mDataBinding.llTabHost.getChildAt(i)
                .findViewById<ImageView>(R.id.iv_tab)
            val tvDes = mDataBinding.llTabHost.getChildAt(i)
                .findViewById<TextView>(R.id.tv_des)
            if (i == index) {
                ivTab.isSelected = true
                tvDes.isSelected = true
            } else {
                ivTab.isSelected = false
                tvDes.isSelected = false
            }
        }
    }

    private fun selectTab(index: Int, lazyPreLoad: Boolean = false) {
        // Reselecting the current page does nothing unless lazyPreLoad forces the full pass. At
        // start-up currentItem is already 0, so selectTab(0, false) returns at once.
        if (index == mDataBinding.vpFragments.currentItem && !lazyPreLoad){
            return
        }
        applyTabSelection(index)
        mDataBinding.vpFragments.setCurrentItem(index, false)
        EventBus.getDefault().post(IntEvent(index))
        // 找出该pos是配置第几个界面，加载该界面的全屏广告
        if (tabSelectedFlags.getOrElse(index) { false } == false) {
            adStartInterstitial(
                {},
                {
                    tabSelectedFlags[index] = true
                },
                {}
            )
        }
    }

    override fun initView() {
        immersionBar {
            transparentStatusBar()
            statusBarDarkFont(false)
        }
        // 根据app_type初始化fragmentList和iconResIdList
        initFragmentsAndTabs()

        for (i in fragments.indices) {
            mDataBinding.llTabHost.addView(createTabView(i))
        }

        // ViewPager2 rejects an offscreen limit of zero, so the limit is set only when there are
        // pages. Using the page count keeps every fragment alive.
        if (fragments.isNotEmpty()) {
            mDataBinding.vpFragments.offscreenPageLimit =
                fragments.size
        }

        val fragmentAdapter: FragmentStateAdapter =
            object : FragmentStateAdapter(this@MainActivity) {
                // Returns the prebuilt instances, so each position always maps to the fragment
                // made in initFragmentsAndTabs.
                override fun createFragment(position: Int): Fragment =
                    fragments[position]

                override fun getItemCount(): Int = fragments.size
            }
        mDataBinding.vpFragments.adapter = fragmentAdapter
        mDataBinding.vpFragments.isUserInputEnabled = false
        mDataBinding.vpFragments.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Keeps the highlights and the IntEvent broadcast in step with every page change,
            // including changes made by setCurrentItem.
            override fun onPageSelected(position: Int) {
                applyTabSelection(position)
                EventBus.getDefault().post(IntEvent(position))
            }
        })
        // 设置默认选中的页面
        if (ThemeUtils.isNoticeType()){
            selectTab(1,false)
            //判断是否需要加载全屏广告
            selectTab(1, true)
        }else{
            selectTab(0,false)
            //判断是否需要加载全屏广告
            selectTab(0, true)
        }

    }

    override fun loadData() {
        // 启动同步题库
        mViewModel.startSyncSanLi()
    }

    override fun onChainFinished() {
    }

    /**
     * 执行自定义任务链
     */
    private fun runStartupTasks() {
        // When this config flag is true, the chain holds only INTERSTITIAL_1 and the
        // start-interstitial flag is saved. Otherwise PRIVACY and INTERSTITIAL_2 follow
        // INTERSTITIAL_1.
        val isShowStartAd = StartOverConfigHolder.config.isDebug
        val taskList: MutableList<TaskType> = mutableListOf()
        taskList += TaskType.INTERSTITIAL_1
        if (!isShowStartAd) {
            taskList += TaskType.PRIVACY
            taskList += TaskType.INTERSTITIAL_2
        }else{
            MMKVUtil.save("is_show_ad_start_interstitial", true)
        }
        // 启动
        TaskChain.startChain(
            requireActivity(),
            taskList,
            this
        )
        // After the chain is set up with this activity as its listener, runNextTask asks it to
        // begin its next task.
        TaskChain.runNextTask(requireActivity())

    }

    override fun onTask(type: TaskType) {
        when (type) {

            // Only PRIVACY is handled here, and other task types do nothing. The task is completed
            // only from the dialog callback, after the agreement flag is saved, so completion
            // waits on the user.
            TaskType.PRIVACY -> {
                DialogHelper.showPrivacyNewDialog(requireActivity() as AdBaseActivity<*, *>, true) {
                    MMKVUtil.save("has_show_agreement", true)
                    TaskChain.completeTask(requireActivity(), type)
                }
            }
            else -> {}
        }


    }

    override fun fromBack() {
        super.fromBack()
        adStartInterstitial() // app从后台来
        // 判断tab是否需要加载全屏广告
        for ((index, element) in tabSelectedFlags.withIndex()) {
            tabSelectedFlags[index] = mDataBinding.vpFragments.currentItem == index
        }
    }

    /**
     * Sign-up and notice types get three tabs and every other type gets two, with the two-tab
     * titles chosen by isHomeTitleType. Sign-up is checked first, so it wins if both types hold.
     */
    private fun initFragmentsAndTabs() {
        // 处理产品变更逻辑
        if (ThemeUtils.isSignUpType()){
            iconResIds = arrayListOf(
                R.drawable.icon_main_tab_4,R.drawable.icon_main_tab_0, R.drawable.icon_main_tab_3)
            titles = arrayListOf("报名",  "考试","我的")
            fragments= arrayListOf(SignUpFragment.newInstance(), HomeFragment.create(), MineFragment.newInstance())
        }else if (ThemeUtils.isNoticeType()){
            iconResIds = arrayListOf(
                R.drawable.icon_main_tab_4, R.drawable.icon_main_tab_0, R.drawable.icon_main_tab_3)
            titles = arrayListOf("须知",  "考试","我的")
            fragments= arrayListOf(NoticeFragment.newInstance(), HomeFragment.create(), MineFragment.newInstance())
        }else{
            iconResIds = arrayListOf(R.drawable.icon_main_tab_0, R.drawable.icon_main_tab_3)

            if (ThemeUtils.isHomeTitleType()){
                titles = arrayListOf("首页",  "个人中心")
            }else{
                titles = arrayListOf("考试",   "我的")
            }
            fragments= arrayListOf(HomeFragment.create(), MineFragment.newInstance())
        }
    }

    override fun onBackPressed() {
        val currentTime = SystemClock.elapsedRealtime()

        // A second press within 2000 ms finishes the activity. Presses at 10000 and 11500 ms
        // finish it, while presses at 10000 and 12500 ms show the toast again and restart the
        // window.
        if (currentTime - lastBackPressTime > 2000) {
            // 如果两次返回键按下时间差大于2秒，显示提示信息
            ToastUtil.showShort("再按一次退出应用")
            lastBackPressTime = currentTime
        } else {
            // 如果两次按下的时间差小于等于2秒，执行默认的返回逻辑（退出应用）
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginStateEvent) {
        mViewModel.loadVipInfo()
    }

    /**
     * 内购成功事件
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // 内购成功刷新vip信息
        if (event.type == 3) {
            // Only type 3 payments refresh the VIP info, 5000 ms later, posted on the tab bar
            // view.
            mDataBinding.llTabHost.postDelayed({
                mViewModel.loadVipInfo()
            }, 5000)
        }

    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onZfbPaySuccessEvent(event: AlipayPaySuccessEvent) {
        mDataBinding.llTabHost.postDelayed({
            mViewModel.loadVipInfo()
        }, 5000)

    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadVipInfo()

        // Only this theme type switches the status bar to the dark font, replacing the light font
        // set in initView.
        if (ThemeUtils.isDarkStatusBarType()){
            immersionBar {
                transparentStatusBar().statusBarDarkFont(
                    true,
                    1f
                )
            }
        }
    }

    override fun regEvent(): Boolean = true
}
