/*
 * Drives the "mine" screen: the user's profile, membership badges per stage, answer and exam
 * statistics under two tabs, a grid of tool shortcuts, a child fragment chosen by theme, and a
 * feed ad. initView builds the grid, wires the clicks and adds the child fragment. lazyLoadData
 * asks the view model for the tool list, and in one theme for the SanLi question set. Each
 * onResume refreshes member info, requests statistics and refreshes the ad, and a PlaceholderEvent
 * repeats the member and ad refresh. The observers in initDataObserver push view-model data into
 * views, and privacyVisible decides which of answerCounts and examCounts reaches the shared
 * statistic fields.
 */
package com.jallenia.drivingtest.ui.mine.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.shape.ShapeConstraintLayout
import com.obsadex.drivingtest.databinding.FragmentMineBinding
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.extension.toDate
import com.jallenia.ad.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.event.PlaceholderEvent
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.MineToolBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.StatisticsResult
import com.jallenia.drivingtest.repository.bean.ToolTypeEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.ConfigurationSelectionActivity
import com.jallenia.drivingtest.ui.home.activity.SanLiKaoShiAnswerActivity
import com.jallenia.drivingtest.ui.home.activity.SanLiLianXiAnswerActivity
import com.jallenia.drivingtest.ui.home.activity.WrongAndCollectActivity
import com.jallenia.drivingtest.ui.login.activity.LoginActivity
import com.jallenia.drivingtest.ui.main.MainViewModel
import com.jallenia.drivingtest.ui.mine.activity.AnswerInfoActivity
import com.jallenia.drivingtest.ui.mine.activity.CompensateActivity
import com.jallenia.drivingtest.ui.mine.activity.CustomerServiceActivity
import com.jallenia.drivingtest.ui.mine.activity.FeedbackActivity
import com.jallenia.drivingtest.ui.mine.activity.PersonActivity
import com.jallenia.drivingtest.ui.mine.activity.SetActivity
import com.jallenia.drivingtest.ui.mine.activity.ThreeForcesTestActivity
import com.jallenia.drivingtest.ui.mine.activity.TranscriptsActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.drivingtest.ui.mine.adapter.MineToolsAdapter
import com.jallenia.drivingtest.ui.mine.viewmodel.MineFragmentViewModel
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.jallenia.tools.fragment.CountdownFragment
import com.jallenia.tools.fragment.DataCountFragment
import com.jallenia.tools.fragment.TodayHistoryFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ColorHelper
import com.core.util.DensityUtils
import unnamed.DrawableHelper
import unnamed.SpanHelper
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.ViewVisibilityUtils

class MineFragment : BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>() {
    /**
     * Created in initView before bindClickListeners runs. The setList call in the tools observer
     * and the item-click hookup both use ?., so they do nothing while this is still null.
     */
    private var toolsAdapter: MineToolsAdapter? = null
    
    // 记录是否正在加载广告
    private var adLoading = false


    /** Activity 级共享的 MainViewModel */
    private val mainViewModel by lazy {
        // Scoped to the host activity, so it is shared with sibling screens rather than owned by
        // this fragment. It is read only inside click handlers, for getStage(). The first access
        // needs an attached fragment, because requireActivity() throws otherwise.
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    companion object {
        /**
         * Plain factory with no arguments. Each call returns a fresh fragment.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * The binding type FragmentMineBinding must match this layout, because every view below is
     * reached through mDataBinding or its root.
     */
    override fun getLayoutId(): Int = R.layout.fragment_mine

    /**
     * Returns true. adRefreshEvent below depends on the fragment being registered to receive
     * PlaceholderEvent.
     */
    override fun regEvent() = true

    /**
     * MAIN thread mode is required because the handler calls Glide and sets view text and
     * visibility, which must happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adRefreshEvent(event: PlaceholderEvent) {
        // 会员信息发生变化，刷新广告与会员信息
        LogUtil.d("dev_a", "会员信息发生变化，刷新我的界面")
        // The ad is refreshed before member info. Both read UserInfoManager at call time, so they
        // reflect the membership state as it stands when the event arrives.
        refreshFeedAd()
        refreshMemberInfo()
    }

    override fun initDataObserver() {
        // Replaces the whole grid content with each emitted list.
        mViewModel.tools.observe(this) { tools ->
            toolsAdapter?.setList(tools)
        }
        // true means the tvSbj1 tab is active and false means tvSbj4. Each branch restyles both
        // tabs for the current theme, then binds the cached counts for the newly active tab. This
        // is needed because the count observers below skip data that belongs to the inactive tab.
        mViewModel.privacyVisible.observe(this) { isSub1 ->
            if (isSub1) {
                // This theme marks selection through DrawableHelper states and swaps the iv_bg_1
                // and iv_bg_2 backgrounds. INVISIBLE keeps the hidden one's layout space, so the
                // tab row does not shift.
                if (ThemeUtils.isTodayHistoryTheme()) {
                    mDataBinding.tvSbj1.setTextColor(ColorHelper.parseColor("#000000"))
                    DrawableHelper.applySelected(mDataBinding.tvSbj1)
                    mDataBinding.tvSbj4.setTextColor(ColorHelper.parseColor("#999999"))
                    DrawableHelper.applyUnselected(mDataBinding.tvSbj4)

                    mDataBinding.root.findViewById<View>(R.id.iv_bg_1).visibility = View.VISIBLE
                    mDataBinding.root.findViewById<View>(R.id.iv_bg_2).visibility = View.INVISIBLE
                } else if (ThemeUtils.isDataCountTheme()) {
                    mDataBinding.tvSbj1.setTextColor(ColorHelper.parseColor("#2C77EF"))
                    mDataBinding.tvSbj4.setTextColor(ColorHelper.parseColor("#A9B7CE"))
                } else if (ThemeUtils.isCountdownTheme()) {
                    // The gradient's start and end colors are equal, so the tab gets a flat fill
                    // through the shape builder. into(sub1) applies the rebuilt shape back to the
                    // same view.
                    val sub1 = mDataBinding.tvSbj1
                    sub1.shapeBuilder?.setShapeGradientStartColor(ColorHelper.parseColor("#4591F7"))?.setShapeGradientEndColor(ColorHelper.parseColor("#4591F7"))
                        ?.into(sub1)
                    mDataBinding.tvSbj1.setTextColor(ColorHelper.parseColor("#ffffffff"))

                    val sub4 = mDataBinding.tvSbj4
                    sub4.shapeBuilder?.setShapeGradientStartColor(ColorHelper.parseColor("#DBDBDB"))?.setShapeGradientEndColor(ColorHelper.parseColor("#DBDBDB"))
                        ?.into(sub4)
                    mDataBinding.tvSbj4.setTextColor(ColorHelper.parseColor("#666666"))
                } else {
                    // In the default theme the active tab gets a two-color gradient, and the
                    // inactive tab gets a flat gradient with white text only on the active one.
                    val sub1 = mDataBinding.tvSbj1
                    sub1.shapeBuilder?.setShapeGradientStartColor(ColorHelper.parseColor("#06BAFF"))?.setShapeGradientEndColor(ColorHelper.parseColor("#2A7AF7"))
                        ?.into(sub1)
                    mDataBinding.tvSbj1.setTextColor(ColorHelper.parseColor("#ffffffff"))

                    val sub4 = mDataBinding.tvSbj4
                    sub4.shapeBuilder?.setShapeGradientStartColor(ColorHelper.parseColor("#F7F7F7"))?.setShapeGradientEndColor(ColorHelper.parseColor("#F7F7F7"))
                        ?.into(sub4)
                    mDataBinding.tvSbj4.setTextColor(ColorHelper.parseColor("#999999"))
                }

                // Binds answerCounts right away, so switching tabs shows data without waiting for
                // a reload. If nothing has loaded yet, the fields keep their old values until the
                // answerCounts observer fires.
                mViewModel.answerCounts.value?.let { data ->
                    bindStatistics(data)
                }
            } else {
                // Mirror of the branch above, with the roles of tvSbj1 and tvSbj4 swapped for each
                // theme.
                if (ThemeUtils.isDataCountTheme()) {
                    mDataBinding.tvSbj1.setTextColor(ColorHelper.parseColor("#A9B7CE"))
                    mDataBinding.tvSbj4.setTextColor(ColorHelper.parseColor("#2C77EF"))
                } else if (ThemeUtils.isTodayHistoryTheme()) {
                    mDataBinding.tvSbj4.setTextColor(ColorHelper.parseColor("#000000"))
                    DrawableHelper.applySelected(mDataBinding.tvSbj4)
                    mDataBinding.tvSbj1.setTextColor(ColorHelper.parseColor("#999999"))
                    DrawableHelper.applyUnselected(mDataBinding.tvSbj1)

                    mDataBinding.root.findViewById<View>(R.id.iv_bg_2).visibility = View.VISIBLE
                    mDataBinding.root.findViewById<View>(R.id.iv_bg_1).visibility =
                        View.INVISIBLE
                } else if (ThemeUtils.isCountdownTheme()) {
                    val sub1 = mDataBinding.tvSbj1
                    sub1.shapeBuilder?.setShapeGradientStartColor(ColorHelper.parseColor("#DBDBDB"))?.setShapeGradientEndColor(ColorHelper.parseColor("#DBDBDB"))
                        ?.into(sub1)
                    mDataBinding.tvSbj1.setTextColor(ColorHelper.parseColor("#666666"))

                    val sub4 = mDataBinding.tvSbj4
                    sub4.shapeBuilder?.setShapeGradientStartColor(ColorHelper.parseColor("#4591F7"))?.setShapeGradientEndColor(ColorHelper.parseColor("#4591F7"))
                        ?.into(sub4)
                    mDataBinding.tvSbj4.setTextColor(ColorHelper.parseColor("#ffffffff"))
                } else {
                    val sub4 = mDataBinding.tvSbj4
                    sub4.shapeBuilder?.setShapeGradientStartColor(ColorHelper.parseColor("#06BAFF"))?.setShapeGradientEndColor(ColorHelper.parseColor("#2A7AF7"))
                        ?.into(sub4)
                    mDataBinding.tvSbj4.setTextColor(ColorHelper.parseColor("#ffffffff"))

                    val sub1 = mDataBinding.tvSbj1
                    sub1.shapeBuilder?.setShapeGradientStartColor(ColorHelper.parseColor("#F7F7F7"))?.setShapeGradientEndColor(ColorHelper.parseColor("#F7F7F7"))
                        ?.into(sub1)
                    mDataBinding.tvSbj1.setTextColor(ColorHelper.parseColor("#999999"))
                }

                // Binds the cached examCounts for the same reason as above. A null value leaves
                // the fields unchanged.
                mViewModel.examCounts.value?.let { data ->
                    bindStatistics(data)
                }
            }
        }
        // Binds only when privacyVisible is exactly true. While privacyVisible is still null,
        // answer counts are never shown from here.
        mViewModel.answerCounts.observe(this) { data ->
            mViewModel.privacyVisible.value?.let { isSub1 ->
                if (isSub1) {
                    bindStatistics(data)
                }
            }
        }
        // Binds when privacyVisible is false or still null (!= true). So before any tab is chosen,
        // the exam counts fill the statistic fields and the answer counts do not.
        mViewModel.examCounts.observe(this) { data ->
            if (mViewModel.privacyVisible.value != true) {
                bindStatistics(data)
            }
        }
    }

    override fun initView() {
        // Makes the status bar transparent with light icons. viewStatusBar is passed as the title
        // bar so the header clears the status bar area.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .titleBar(mDataBinding.viewStatusBar)
            .init()
        val rvTools = mDataBinding.rvTools
        // A 4-column grid. The decoration below is given the same 4, so the span count and the
        // decoration's column count must be changed together.
        rvTools.layoutManager = GridLayoutManager(requireContext(), 4)
        rvTools.addItemDecoration(
            GridDividerItemDecoration(
                4,
                DensityUtils.dp(9),
                DensityUtils.dp(10)
            )
        )
        toolsAdapter = MineToolsAdapter()
        rvTools.adapter = toolsAdapter

        // Users without a bound account go to LoginActivity; everyone else goes to PersonActivity.
        mDataBinding.llUser.setOnClickListener { view ->
            if (!UserInfoManager.hasBoundAccount()) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            } else startActivity(Intent(requireContext(), PersonActivity::class.java))
        }
        // The companion-days text and the avatar both forward to llUser, so all three share the
        // same login-or-profile routing.
        mDataBinding.tvCompanionDays.setOnClickListener {
            mDataBinding.llUser.performClick()
        }

        mDataBinding.ivAvatar.setOnClickListener {
            mDataBinding.llUser.performClick()
        }

        mDataBinding.tvOpenVip.setOnClickListener {
            // Always opens the VIP screen for STAGE1, whichever statistics tab is active.
            VipActivity.startActivity(requireContext(),StageEnum.STAGE1)
        }
        // Each of these three themes gets its own child fragment in fl_container; any other theme
        // adds none. replace() swaps out any fragment already in the container instead of stacking
        // a second one.
        if (ThemeUtils.isTodayHistoryTheme()) {
            childFragmentManager.beginTransaction().replace(
                R.id.fl_container, TodayHistoryFragment.newInstance(1, null)
            ).commit()
        } else if (ThemeUtils.isDataCountTheme()) {
            childFragmentManager.beginTransaction().replace(
                R.id.fl_container, DataCountFragment.newInstance(R.layout.fragment_data_count)
            ).commit()
        } else if (ThemeUtils.isCountdownTheme()) {
            childFragmentManager.beginTransaction().replace(
                R.id.fl_container, CountdownFragment.newInstance(R.layout.fragment_count_down)
            ).commit()
        }
        // Must run after toolsAdapter is assigned above, otherwise the grid's item-click listener
        // is never attached.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The settings icon and the SETTING grid item open the same SetActivity.
        mDataBinding.ivSetting.setOnClickListener {
            startActivity(Intent(requireContext(), SetActivity::class.java))
        }
        // The tabs only update the view model. Restyling and rebinding happen in the
        // privacyVisible observer, so the view model is the single source of the tab state.
        mDataBinding.tvSbj1.setOnClickListener {
            mViewModel.updatePrivacyVisible(true)
        }
        mDataBinding.tvSbj4.setOnClickListener {
            mViewModel.updatePrivacyVisible(false)
        }
        // Opens the configuration screen with FROM_SELECT set to true.
        mDataBinding.btnConfig.setOnClickListener {
            val intent = Intent(requireContext(), ConfigurationSelectionActivity::class.java)
            intent.putExtra("FROM_SELECT", true)
            startActivity(intent)
        }
        // ll_config may not exist in this layout variant. findViewById with ?.let skips the hookup
        // when the view is absent, and that rule applies to each optional view in this method.
        if (ThemeUtils.isDataCountTheme()) {
            mDataBinding.root.findViewById<View>(R.id.ll_config)?.let { btn ->
                btn.setOnClickListener {
                    mDataBinding.btnConfig.performClick()
                }
            }
        }
        // These views belong only to the TodayHistory layout variant, so their listeners are bound
        // only in that theme.
        if (ThemeUtils.isTodayHistoryTheme()) {
            mDataBinding.root.findViewById<View>(R.id.fl_mistake)?.let { btn ->
                btn.setOnClickListener {
                    // true opens the wrong-answer list and false the collection list, matching the
                    // ERROR_SBJ and FAVORITE grid items. The stage comes from the shared
                    // MainViewModel.
                    WrongAndCollectActivity.startActivity(requireContext(), true, mainViewModel.getStage())
                }
            }
            mDataBinding.root.findViewById<View>(R.id.fl_info)?.let { btn ->
                btn.setOnClickListener {
                    startActivity(Intent(requireContext(), AnswerInfoActivity::class.java))
                }
            }
            mDataBinding.root.findViewById<View>(R.id.fl_collection)?.let { btn ->
                btn.setOnClickListener {
                    WrongAndCollectActivity.startActivity(requireContext(), false, mainViewModel.getStage())
                }
            }
            mDataBinding.root.findViewById<View>(R.id.iv_mine_banner)?.let { btn ->
                btn.setOnClickListener {
                    // Reads the stored bank-id list and picks the stage from the active tab.
                    // Without access to that stage it opens VipActivity for it and returns;
                    // otherwise it starts practice. Any exception in this block is logged under
                    // "dev_b" and nothing further happens.
                    try {
                        val bankIdListString = MMKVUtil.get("type_bankId_list", "{}")
                        // TypeToken keeps the generic ArrayList<Int> type, so Gson can parse the
                        // stored JSON into that list type.
                        val type = object : TypeToken<ArrayList<Int>>() {}.type
                        val bankIdList: ArrayList<Int> = Gson().fromJson(bankIdListString, type)
                        // tvSbj1 active means STAGE1. False or null falls to STAGE4.
                        if (mViewModel.privacyVisible.value == true) {
                            if (!UserInfoManager.hasStageAccess(StageEnum.STAGE1)) {
                                VipActivity.startActivity(requireContext(), StageEnum.STAGE1)
                                return@setOnClickListener
                            }
                            AnswerActivity.startActivity(
                                requireContext(),
                                ExamTypeEnum.LIAN_XI,
                                MMKVUtil.get("type_bankId", ""),
                                bankIdList,
                                StageEnum.STAGE1
                            )
                        } else {
                            if (!UserInfoManager.hasStageAccess(StageEnum.STAGE4)) {
                                VipActivity.startActivity(requireContext(), StageEnum.STAGE4)
                                return@setOnClickListener
                            }
                            AnswerActivity.startActivity(
                                requireContext(),
                                ExamTypeEnum.LIAN_XI,
                                MMKVUtil.get("type_bankId", ""),
                                bankIdList,
                                StageEnum.STAGE4
                            )
                        }
                    } catch (e: Exception) {
                        LogUtil.d("dev_b", e.message.toString())
                    }
                }
            }
            // The total entry opens ThreeForcesTestActivity, the same screen as the TEST grid
            // item.
            mDataBinding.root.findViewById<View>(R.id.ll_sanli_total)?.let { btn ->
                btn.setOnClickListener {
                    startActivity(Intent(requireContext(), ThreeForcesTestActivity::class.java))
                }
            }
            // Practice uses every loaded SanLi question in its stored order. If sanLiQuestions has
            // not loaded yet, the click does nothing. It is queried only in this same theme by
            // lazyLoadData.
            mDataBinding.root.findViewById<View>(R.id.ll_sanli_practice)?.let { btn ->
                btn.setOnClickListener {
                    val bankData = mViewModel.sanLiQuestions.value
                    if (bankData != null) {
                        // The index from forEachIndexed is ignored, so this collects each
                        // question's qid in order.
                        val bankIdList = ArrayList<Int>().apply {
                            bankData.forEachIndexed { _, it -> add(it.qid) }
                        }
                        SanLiLianXiAnswerActivity.startActivity(
                            requireContext(),
                            ExamTypeEnum.SAN_LI_LIAN_XI,
                            "9_9_9_9_0",
                            ArrayList(bankIdList),
                            StageEnum.STAGE1
                        )
                    }
                }
            }
            // The mock exam draws a random subset: the list is shuffled, then take(20) keeps at
            // most 20 items. With 12 loaded questions, all 12 qids are sent in random order; with
            // 50, a random 20 are sent.
            mDataBinding.root.findViewById<View>(R.id.ll_sanli_imitate)?.let { btn ->
                btn.setOnClickListener {
                    val bankData = mViewModel.sanLiQuestions.value
                    if (bankData != null) {
                        val bankIdList = ArrayList<Int>().apply {
                            bankData.shuffled().take(20).forEachIndexed { _, it -> add(it.qid) }
                        }
                        SanLiKaoShiAnswerActivity.startActivity(
                            requireContext(),
                            ExamTypeEnum.SAN_LI_KAO_SHI,
                            "9_9_9_9_1",
                            ArrayList(bankIdList),
                            StageEnum.STAGE1
                        )
                    }
                }
            }
        }
        // Casts the clicked item to MineToolBean and routes by its type. Types without a branch
        // fall through to the empty else branch, so the click does nothing.
        toolsAdapter?.setOnItemClickListener { adapter, view, position ->
            when ((adapter.data[position] as MineToolBean).type) {
                ToolTypeEnum.ERROR_SBJ -> {
                    WrongAndCollectActivity.startActivity(requireContext(), true, mainViewModel.getStage())
                }
                ToolTypeEnum.FAVORITE -> {
                    WrongAndCollectActivity.startActivity(requireContext(), false, mainViewModel.getStage())
                }
                ToolTypeEnum.INFO -> startActivity(
                    Intent(
                        requireContext(),
                        AnswerInfoActivity::class.java
                    )
                )
                // The ACHIEVEMENT item passes the shared stage, like the wrong-answer and
                // collection entries.
                ToolTypeEnum.ACHIEVEMENT -> TranscriptsActivity.startActivity(requireContext(), mainViewModel.getStage())
                ToolTypeEnum.TEST -> startActivity(
                    Intent(
                        requireContext(),
                        ThreeForcesTestActivity::class.java
                    )
                )
                ToolTypeEnum.FEEDBACK -> startActivity(
                    Intent(
                        requireContext(),
                        FeedbackActivity::class.java
                    )
                )
                ToolTypeEnum.COMPENSATE -> startActivity(
                    Intent(
                        requireContext(),
                        CompensateActivity::class.java
                    )
                )
                ToolTypeEnum.KF -> startActivity(
                    Intent(
                        requireContext(),
                        CustomerServiceActivity::class.java
                    )
                )
                ToolTypeEnum.SETTING -> startActivity(
                    Intent(
                        requireContext(),
                        SetActivity::class.java
                    )
                )
                else -> {}
            }
        }
    }

    /**
     * The SanLi question set is queried only in the TodayHistory theme, because only that theme's
     * buttons read sanLiQuestions.
     */
    override fun lazyLoadData() {
        if (ThemeUtils.isTodayHistoryTheme()) {
            mViewModel.querySanLi()
        }
        // The tool list reaches the grid through the tools observer in initDataObserver.
        mViewModel.getTools()
    }

    /**
     * Runs on every return to the screen, so membership, avatar and statistics changed on other
     * screens are shown again.
     */
    override fun onResume() {
        super.onResume()
        refreshMemberInfo()
        // The statistic fields are updated only by the count and tab observers, not directly from
        // here.
        mViewModel.answerAndExamCounts()
        refreshFeedAd()
    }

    /**
     * Rebuilds every member-dependent view from UserInfoManager on each call. It hides or re-shows
     * badges explicitly each time, so no stale state from an earlier call is relied on.
     */
    private fun refreshMemberInfo() {
        val avatar = UserInfoManager.getHeadImgUrl()
        // The app logo serves as both placeholder and error image, so a missing or failing avatar
        // URL still shows an image.
        Glide.with(mDataBinding.ivAvatar).load(avatar).centerCrop()
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(mDataBinding.ivAvatar)
        mDataBinding.tvNickname.text = UserInfoManager.getDisplayName()

        val sbjInfoType = UserInfoManager.getSbjInfoType()
        // True only when the selected category equals TROLLEY. It gates the STAGE2 and STAGE3
        // badges below.
        val limitCar = sbjInfoType.categoryId == CarTypeEnum.TROLLEY.categoryId

        // In this theme the banner image depends on whether the category is MOTORCYCLE, and the
        // title wording differs from the other themes.
        if (ThemeUtils.isTodayHistoryTheme()) {
            mDataBinding.tvVipTitle.text = "当前会员权益(${sbjInfoType.title})"
            if (sbjInfoType.categoryId == CarTypeEnum.MOTORCYCLE.categoryId) {
                mDataBinding.root.findViewById<ImageView>(R.id.iv_mine_banner)
                    .setImageResource(R.drawable.icon_sbj_banner_100)
            } else {
                mDataBinding.root.findViewById<ImageView>(R.id.iv_mine_banner)
                    .setImageResource(R.drawable.icon_sbj_banner_500)
            }
        } else {
            mDataBinding.tvVipTitle.text = "我的会员权益(${sbjInfoType.title})"
        }
        val city = UserInfoManager.getSelectedCity()
        mDataBinding.tvQuestionBank.text = "${city.name}${sbjInfoType.title}题库"
        // Outside TodayHistory all four badges are hidden first, and only those the user qualifies
        // for are re-shown below. In TodayHistory they are not hidden first.
        if (!ThemeUtils.isTodayHistoryTheme()) {
            ViewVisibilityUtils.gone(mDataBinding.ivVip1)
            ViewVisibilityUtils.gone(mDataBinding.ivVip2)
            ViewVisibilityUtils.gone(mDataBinding.ivVip3)
            ViewVisibilityUtils.gone(mDataBinding.ivVip4)
        }
        // The member layout needs both a bound account and an active membership. Either missing
        // falls to the non-member branch.
        if (UserInfoManager.hasBoundAccount() && UserInfoManager.hasActiveMember()) {
            val dateTime = UserInfoManager.getCreateTime().toDate().time
            val currentTime = System.currentTimeMillis()
            // Whole days since creation, counting the first day as day 1, using integer division.
            // An account created 36 hours ago gives 129600000 / 86400000 = 1, plus 1, which is day
            // 2. An account created ten minutes ago gives day 1.
            val diffDays = (currentTime - dateTime) / (1000 * 60 * 60 * 24) + 1
            mDataBinding.tvCompanionDays.text = "陪伴您学车的第${diffDays}天"
            if (!ThemeUtils.isTodayHistoryTheme()) {
                mDataBinding.ivVip1.setBackgroundResource(R.drawable.icon_mine_vip_item_yellow)
                mDataBinding.ivVip2.setBackgroundResource(R.drawable.icon_mine_vip_item_yellow)
                mDataBinding.ivVip3.setBackgroundResource(R.drawable.icon_mine_vip_item_yellow)
                mDataBinding.ivVip4.setBackgroundResource(R.drawable.icon_mine_vip_item_yellow)
            }
            // STAGE1 and STAGE4 badges need only stage access. STAGE2 and STAGE3 also need
            // limitCar, so a motorcycle member with STAGE2 access gets no STAGE2 badge.
            if (UserInfoManager.hasStageAccess(StageEnum.STAGE1)) {
                ViewVisibilityUtils.visible(mDataBinding.ivVip1)
                updateVipStageBackground(StageEnum.STAGE1, true)
            }

            if (UserInfoManager.hasStageAccess(StageEnum.STAGE2) && limitCar) {
                ViewVisibilityUtils.visible(mDataBinding.ivVip2)
                updateVipStageBackground(StageEnum.STAGE2, true)
            }

            if (UserInfoManager.hasStageAccess(StageEnum.STAGE3) && limitCar) {
                ViewVisibilityUtils.visible(mDataBinding.ivVip3)
                updateVipStageBackground(StageEnum.STAGE3, true)
            }

            if (UserInfoManager.hasStageAccess(StageEnum.STAGE4)) {
                ViewVisibilityUtils.visible(mDataBinding.ivVip4)
                updateVipStageBackground(StageEnum.STAGE4, true)
            }

            // The iv_vip_state marker exists only in this theme's layout. It is shown for members
            // here and hidden in the non-member branch.
            if (ThemeUtils.isVipStateTheme()) {
                ViewVisibilityUtils.visible(mDataBinding.root.findViewById<View>(R.id.iv_vip_state))
            }

            // In this theme the badge text is dark for members and white for non-members.
            if (ThemeUtils.isCountdownTheme()) {
                mDataBinding.ivVip1.setTextColor(ColorHelper.parseColor("#2E2E2E"))
                mDataBinding.ivVip2.setTextColor(ColorHelper.parseColor("#2E2E2E"))
                mDataBinding.ivVip3.setTextColor(ColorHelper.parseColor("#2E2E2E"))
                mDataBinding.ivVip4.setTextColor(ColorHelper.parseColor("#2E2E2E"))
            }
        } else {
            // Non-members see all four badges with grey backgrounds: STAGE1 and STAGE4 always, and
            // STAGE2 and STAGE3 only for the TROLLEY category.
            mDataBinding.tvCompanionDays.text = "提高正确率,同步答题数据"
            if (!ThemeUtils.isTodayHistoryTheme()) {
                mDataBinding.ivVip1.setBackgroundResource(R.drawable.icon_mine_vip_item_grey)
                mDataBinding.ivVip2.setBackgroundResource(R.drawable.icon_mine_vip_item_grey)
                mDataBinding.ivVip3.setBackgroundResource(R.drawable.icon_mine_vip_item_grey)
                mDataBinding.ivVip4.setBackgroundResource(R.drawable.icon_mine_vip_item_grey)
            }
            ViewVisibilityUtils.visible(mDataBinding.ivVip1)
            ViewVisibilityUtils.visible(mDataBinding.ivVip4)
            if (limitCar) {
                ViewVisibilityUtils.visible(mDataBinding.ivVip2)
                ViewVisibilityUtils.visible(mDataBinding.ivVip3)
            }

            if (ThemeUtils.isVipStateTheme()) {
                ViewVisibilityUtils.gone(mDataBinding.root.findViewById<View>(R.id.iv_vip_state))
            }

            if (ThemeUtils.isCountdownTheme()) {
                mDataBinding.ivVip1.setTextColor(ColorHelper.parseColor("#ffffff"))
                mDataBinding.ivVip2.setTextColor(ColorHelper.parseColor("#ffffff"))
                mDataBinding.ivVip3.setTextColor(ColorHelper.parseColor("#ffffff"))
                mDataBinding.ivVip4.setTextColor(ColorHelper.parseColor("#ffffff"))
            }

            // Resets all four stage backgrounds to the non-member color. Without this, colors set
            // during an earlier member refresh would remain.
            if (ThemeUtils.isTodayHistoryTheme()) {
                updateVipStageBackground(StageEnum.STAGE1, false)
                updateVipStageBackground(StageEnum.STAGE2, false)
                updateVipStageBackground(StageEnum.STAGE3, false)
                updateVipStageBackground(StageEnum.STAGE4, false)
            }
        }
        
        // 根据用户VIP类型显示不同的按钮状态
        if (UserInfoManager.hasForeverMember()){
            // Forever members have nothing to buy, so the button is hidden instead of relabelled.
            ViewVisibilityUtils.gone(mDataBinding.tvOpenVip)
        }else{
            // 根据VIP状态显示不同的按钮文本
            if (UserInfoManager.hasActiveMember()) {
                // Active members see renewal text and others see subscribe text. The button is
                // made visible again in either case, in case an earlier refresh hid it.
                mDataBinding.tvOpenVip.text = "会员续费"
            } else {
                mDataBinding.tvOpenVip.text = "开通会员"
            }
            ViewVisibilityUtils.visible(mDataBinding.tvOpenVip)
        }
    }

    /**
     * Both tabs write into the same four text views, so whichever data was bound last is what
     * shows. That is why every caller checks privacyVisible first. Counts are shown as plain
     * numbers, and the two rates are built as spans from the same result.
     */
    private fun bindStatistics(data: StatisticsResult) {
        mDataBinding.tvAnswerNum.text = data.answer_num.toString()
        mDataBinding.tvTrueRate.text =
            SpanHelper.build(TrueRateSpan(data))
        mDataBinding.tvExamNum.text = data.exam_num.toString()
        mDataBinding.tvPassRate.text =
            SpanHelper.build(PassRateSpan(data))
    }

    /**
     * Has an effect only in the TodayHistory theme; elsewhere it returns without changes. It looks
     * up the container for the given stage and fills it with one of two solid colors, chosen by
     * isVip.
     */
    private fun updateVipStageBackground(stageEnum: StageEnum, isVip: Boolean) {
        if (ThemeUtils.isTodayHistoryTheme()) {
            if (stageEnum == StageEnum.STAGE1) {
                // Each STAGE value maps to its own cl_vip_bg container. into(this) applies the
                // rebuilt shape back to that same layout.
                mDataBinding.root.findViewById<ShapeConstraintLayout>(R.id.cl_vip_bg1).apply {
                    shapeBuilder?.setShapeSolidColor(if (isVip) Color.parseColor("#FFF2DC") else Color.parseColor("#EDEDED"))
                        ?.into(this)
                }
            }
            if (stageEnum == StageEnum.STAGE2) {
                mDataBinding.root.findViewById<ShapeConstraintLayout>(R.id.cl_vip_bg2).apply {
                    shapeBuilder?.setShapeSolidColor(if (isVip) Color.parseColor("#FFF2DC") else Color.parseColor("#EDEDED"))
                        ?.into(this)
                }
            }
            if (stageEnum == StageEnum.STAGE3) {
                mDataBinding.root.findViewById<ShapeConstraintLayout>(R.id.cl_vip_bg3).apply {
                    shapeBuilder?.setShapeSolidColor(if (isVip) Color.parseColor("#FFF2DC") else Color.parseColor("#EDEDED"))
                        ?.into(this)
                }
            }
            if (stageEnum == StageEnum.STAGE4) {
                mDataBinding.root.findViewById<ShapeConstraintLayout>(R.id.cl_vip_bg4).apply {
                    shapeBuilder?.setShapeSolidColor(if (isVip) Color.parseColor("#FFF2DC") else Color.parseColor("#EDEDED"))
                        ?.into(this)
                }
            }
        }
    }

    /**
     * Members get the ad container hidden. Non-members get it shown and start a load only when it
     * is empty, no load is pending and the fragment is visible, so repeated onResume or event
     * calls do not stack ads.
     */
    private fun refreshFeedAd() {
        if (UserInfoManager.hasActiveMember()) {
            ViewVisibilityUtils.gone(mDataBinding.flAd)
        } else {
            ViewVisibilityUtils.visible(mDataBinding.flAd)
            
            // 只有在容器为空且没有在加载的情况下才触发广告加载
            if (mDataBinding.flAd.childCount == 0 && !adLoading && isFragmentVisible) {
                // The flag is set before the load call, so a second call arriving while the load
                // runs is skipped. The cast needs the host activity to be an AdBaseActivity; any
                // other host throws ClassCastException here.
                adLoading = true
                (requireContext() as AdBaseActivity<*, *>).adStartFeed(mDataBinding.flAd)
            }
        }
    }
}
