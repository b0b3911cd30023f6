/*
 * Binds the top card of the subject home list: the title, the car-type labels and images, the
 * progress and pass-rate bars, the entry buttons and a feed ad slot. convert checks the holder,
 * binding and data types, then runs six setup steps in a fixed order. Each step reads global state
 * from UserInfoManager and ThemeUtils, so a rebind picks up any change of city, car type, mode or
 * membership. Clicks go to the optional ActionListener, and several views share one callback.
 * adRequested lives on the provider instance, so one instance requests the feed ad at most once.
 */
package com.jallenia.drivingtest.ui.home.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obsadex.drivingtest.databinding.ItemSubjectOneTopBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.TopProviderBean
import com.jallenia.tools.activity.AreaConversionActivity
import com.jallenia.tools.activity.UnitConvertActivity
import com.jallenia.tools.activity.VolumeConversionActivity
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.ViewVisibilityUtils

/**
 * 科目一顶部内容提供者
 * 
 * 功能：
 * - 显示科目一的学习进度和及格率
 * - 提供各种练习和测试功能入口
 * - 支持不同车型的UI样式切换
 * - 集成广告显示功能
 * - 支持单位转换工具(仅快速模式)
 */
class SubjectOneTopProvider(
    private val fragment: BaseLazyFragment<*, *>,
    private val stageEnum: StageEnum,
    private val listener: SubjectOneTopProvider.ActionListener?
) : BaseItemProvider<HomeSubjectAdapterTypeModel>() {


    /**
     * 操作事件监听器接口
     * 定义顶部区域各种功能的回调方法
     */
    interface ActionListener {
        /** 练习相关回调 */
        fun onPracticeClick()           // 点击练习
        /**
         * Fired both by the pass-rate bar and, in fast mode, by cv_exam.
         */
        fun onExamClick()               // 点击考试
        
        /** 特殊练习相关 */
        fun onRandomPracticeClick()     // 随机刷题
        fun onMockExamClick()           // 模拟考试
        
        /** 辅助功能回调 */
        fun onRecordClick()             // 考试记录
        /**
         * onTempClick and onChangduClick are wired only in wenan mode, from rl_temp and
         * rl_changdu.
         */
        fun onTempClick()           // 溫度
        fun onRankClick()               // 排行榜
        fun onChangduClick()               // 長度轉換
        
        /** 题目管理回调 */
        fun onCollectClick()            // 收藏题目
        fun onWrongQuestionsClick()     // 错题集合 //错题本
        /**
         * Fired only in wenan mode, from ll_translate.
         */
        fun onTranslateClick()     //翻译

        /** 专项练习回调 */
        fun onSpecialPracticeClick()    // 专项练习

        /** VIP功能回调 */
        fun onVipClick()                // VIP训练营

        /**
         * Fired from focusEntry, which is wired on every bind.
         */
        fun onFocusClick()              // 重点
    }

    /** 广告请求状态标志，避免重复请求 */
    private var adRequested = false


    /**
     * Holds the generated binding so the steps can reach views by field; convert skips binding
     * when the holder is of any other type.
     */
    inner class ViewHolder(val binding: ItemSubjectOneTopBinding) :
        BaseViewHolder(binding.root)

    /**
     * Names the layout that ItemSubjectOneTopBinding inflates in onCreateViewHolder.
     */
    override val layoutId: Int
        get() = R.layout.item_subject_one_top
    /**
     * The adapter routes items of type 0 to this provider, so no other provider in the same
     * adapter may also use 0.
     */
    override val itemViewType: Int
        get() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemSubjectOneTopBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun convert(helper: BaseViewHolder, item: HomeSubjectAdapterTypeModel) {
        val holder = helper as? ViewHolder ?: return
        val binding = holder.binding ?: return
        // When data is not a TopProviderBean, the method returns and the recycled views keep
        // whatever the previous bind left in them.
        val topBean = item.data as? TopProviderBean ?: return
        
        setupTitle(binding, topBean)
        setupCarTypeSpecificUI(helper, binding)
        updateProgressInfo(binding, topBean)
        updatePassRateInfo(binding, topBean)
        setupClickListeners(helper, binding)
        // Runs after setupClickListeners, which has already set the visibility of flAd for the
        // current membership state.
        setupAdDisplay(binding)
    }
    
    /**
     * 设置标题
     */
    private fun setupTitle(binding: ItemSubjectOneTopBinding, topBean: TopProviderBean) {
        // Only STAGE1 rewrites the title; other stages keep the text from the layout.
        if (stageEnum == StageEnum.STAGE1) {
            when {
                // A nonzero local question count takes precedence over fast mode. A
                // three-character city name gives the name plus 考题, while a five-character name
                // falls back to 本市考题.
                topBean.locationSbjCount != 0 -> {
                    val cityName = UserInfoManager.getSelectedCity().name
                    if (cityName.length > 4) {
                        binding.tvCategoryTitle.text ="本市考题"
                    }else{
                        binding.tvCategoryTitle.text =cityName +"考题"
                    }
                }
                ThemeUtils.isFastMode() -> binding.tvCategoryTitle.text = "专项练习"
                else -> binding.tvCategoryTitle.text = "分类练习"
            }
        }
    }
    
    /**
     * 设置特定车型UI
     */
    private fun setupCarTypeSpecificUI(helper: BaseViewHolder, binding: ItemSubjectOneTopBinding) {
        // Only the four listed categories change these views. Any other id leaves the texts and
        // images as the layout or an earlier bind set them.
        val categoryId = UserInfoManager.getSbjInfoType().categoryId
        
        when (categoryId) {
            // The defaults are set first and then overridden in fast mode, so this order matters.
            // Outside fast mode, ivFeaturedIcon is not set here and keeps its previous image.
            CarTypeEnum.TROLLEY.categoryId -> {
                binding.tvFeaturedTitle.text = "精选500题"
                ViewVisibilityUtils.hideView(binding.ivSelectVip)
                binding.tvSelectTitle.text = "臻选题"
                
                if (ThemeUtils.isFastMode()) {
                    binding.tvFeaturedTitle.text = "速成题"
                    binding.tvSelectTitle.text = "VIP臻选"
                    binding.ivFeaturedIcon.setImageResource(R.drawable.icon_sbj_one_bt1)
                    ViewVisibilityUtils.showView(binding.ivSelectVip)
                }
                
                binding.ivBanner.setImageResource(R.drawable.icon_sbj_banner_500)
                if (ThemeUtils.isWenanMode()) {
                    helper.getView<TextView>(R.id.tv_subj_wenan).text = "本月精选500必考题"
                }
            }
            // Unlike the 500-question types, the motorcycle type always shows ivSelectVip, and its
            // select title stays 随机练习 even in fast mode.
            CarTypeEnum.MOTORCYCLE.categoryId -> {
                binding.tvFeaturedTitle.text = "精选100题"
                ViewVisibilityUtils.showView(binding.ivSelectVip)
                binding.tvSelectTitle.text = "随机练习"
                binding.ivFeaturedIcon.setImageResource(R.drawable.icon_sbj_one_bt1_100)
                binding.ivBanner.setImageResource(R.drawable.icon_sbj_banner_100)
                
                if (ThemeUtils.isFastMode()) {
                    binding.tvFeaturedTitle.text = "速成题"
                    binding.ivFeaturedIcon.setImageResource(R.drawable.icon_sbj_one_bt1)
                }
                
                if (ThemeUtils.isWenanMode()) {
                    helper.getView<TextView>(R.id.tv_subj_wenan).text = "本月精选100必考题"
                }
            }
            // Same values and same override order as the TROLLEY branch.
            CarTypeEnum.GOODS_TRAIN.categoryId -> {
                binding.tvFeaturedTitle.text = "精选500题"
                ViewVisibilityUtils.hideView(binding.ivSelectVip)
                binding.tvSelectTitle.text = "臻选题"
                
                if (ThemeUtils.isFastMode()) {
                    binding.tvFeaturedTitle.text = "速成题"
                    binding.tvSelectTitle.text = "VIP臻选"
                    binding.ivFeaturedIcon.setImageResource(R.drawable.icon_sbj_one_bt1)
                    ViewVisibilityUtils.showView(binding.ivSelectVip)
                }
                
                binding.ivBanner.setImageResource(R.drawable.icon_sbj_banner_500)
                if (ThemeUtils.isWenanMode()) {
                    helper.getView<TextView>(R.id.tv_subj_wenan).text = "本月精选500必考题"
                }
            }
            // Same values and same override order as the TROLLEY branch.
            CarTypeEnum.OPPONENT_FIELD.categoryId -> {
                binding.tvFeaturedTitle.text = "精选500题"
                ViewVisibilityUtils.hideView(binding.ivSelectVip)
                binding.tvSelectTitle.text = "臻选题"
                
                if (ThemeUtils.isFastMode()) {
                    binding.tvFeaturedTitle.text = "速成题"
                    binding.tvSelectTitle.text = "VIP臻选"
                    binding.ivFeaturedIcon.setImageResource(R.drawable.icon_sbj_one_bt1)
                    ViewVisibilityUtils.showView(binding.ivSelectVip)
                }
                
                binding.ivBanner.setImageResource(R.drawable.icon_sbj_banner_500)
                if (ThemeUtils.isWenanMode()) {
                    helper.getView<TextView>(R.id.tv_subj_wenan).text = "本月精选500必考题"
                }
            }
        }
    }
    
    /**
     * 更新进度信息
     */
    private fun updateProgressInfo(binding: ItemSubjectOneTopBinding, topBean: TopProviderBean) {
        // The text shows the raw counts, even when progress is larger than total.
        binding.tvProgress.text = "${topBean.progress}/${topBean.total}"
        
        // total 0 gives 0, so nothing divides by zero, and progress above total is capped at 100.
        // Otherwise the percentage uses integer division: 37 of 50 gives 3700 / 50 = 74, and 2 of
        // 3 gives 66.
        val progressValue = when {
            topBean.total == 0 -> 0
            topBean.progress > topBean.total -> 100
            else -> topBean.progress * 100 / topBean.total
        }
        binding.practiceProgress.setStateProgress(progressValue)
    }
    
    /**
     * 更新及格率信息
     */
    private fun updatePassRateInfo(binding: ItemSubjectOneTopBinding, topBean: TopProviderBean) {
        binding.tvPassRate.text = "及格${topBean.examPassRate}%"
        // The text shows examPassRate unchanged, but the bar gets toInt of it, so the two can
        // differ when the rate has a fraction.
        binding.passRateProgress.setStateProgress(topBean.examPassRate.toInt())
    }
    
    /**
     * 设置各种点击监听器
     */
    private fun setupClickListeners(helper: BaseViewHolder, binding: ItemSubjectOneTopBinding) {
        // 特殊练习区域
        binding.mockExamEntry.setOnClickListener { handleMockExamClick(it) }
        // These listeners are set on every bind, and each call replaces the listener left by the
        // previous bind of the recycled view.
        binding.randomPracticeEntry.setOnClickListener { handleRandomPracticeClick(it) }
        binding.wrongQuestionsEntry.setOnClickListener { handleWrongQuestionsClick(it) }
        binding.collectEntry.setOnClickListener { handleCollectClick(it) }
        binding.rankEntry.setOnClickListener { handleRankClick(it) }
        binding.recordEntry.setOnClickListener { handleRecordClick(it) }
        binding.focusEntry.setOnClickListener { handleFocusClick(it) }
        binding.specialPracticeEntry.setOnClickListener { handleSpecialPracticeClick(it) }
        
        // 进度相关
        binding.practiceProgress.setOnClickListener { handleProgressClick(it) }
        binding.passRateProgress.setOnClickListener { handlePassRateClick(it) }
        
        // 练习和考试
        if (ThemeUtils.isFastMode()) {
            helper.getView<View>(R.id.cv_practice).setOnClickListener { handlePracticeClick(it) }
            helper.getView<View>(R.id.cv_exam).setOnClickListener { handleExamClick(it) }
        }
        
        // VIP功能
        binding.ivBanner.setOnClickListener { handleVipClick(it) }
        
        // 广告相关
        if (UserInfoManager.hasActiveMember()) {
            ViewVisibilityUtils.goneView(binding.flAd)
        } else {
            ViewVisibilityUtils.hideView(binding.flAd)
        }
        
        // 单位转换工具(仅快速模式)
        if (ThemeUtils.isFastMode()) {
            // The nullable findViewById with a safe call skips any tile that is not in the
            // inflated layout.
            binding.root.findViewById<View?>(R.id.fl_area)?.setOnClickListener { openAreaConverter(helper, it) }
            binding.root.findViewById<View?>(R.id.fl_size)?.setOnClickListener { openVolumeConverter(helper,it) }
            binding.root.findViewById<View?>(R.id.fl_time)?.setOnClickListener { openUnitConverter(helper,it) }
        }
        
        // 文案模式功能
        if (ThemeUtils.isWenanMode()) {
            helper.getView<View>(R.id.ll_translate).setOnClickListener { handleTranslateClick(it) }
            helper.getView<View>(R.id.rl_temp).setOnClickListener { handleTempClick(it) }
            helper.getView<View>(R.id.rl_changdu).setOnClickListener { handleChangduClick(it) }
        }
    }
    
    /**
     * 设置广告显示
     */
    private fun setupAdDisplay(binding: ItemSubjectOneTopBinding) {
        // Members never trigger an ad request.
        if (UserInfoManager.hasActiveMember()) return
        
        // A request needs an empty container, no earlier request from this instance, and a visible
        // fragment. If the fragment is hidden, the flag stays false, so a later bind can still
        // request.
        if (binding.flAd.childCount == 0 && !adRequested && fragment.isFragmentVisible) {
            // The flag is set before the request, so a rebind that happens while the ad loads
            // cannot start a second request.
            adRequested = true
            (context as AdBaseActivity<*, *>).adStartFeed(binding.flAd)
        }
    }

    /**
     * 打开单位转换器
     * @param helper ViewHolder
     * @param view 点击的视图
     */
    private fun openUnitConverter(helper: BaseViewHolder, view: View) {
        // Starts the length converter from the item view's context, passing null as the second
        // argument and darkID as true.
        UnitConvertActivity.startLengthConverter(helper.itemView.context, null, darkID = true)
    }

    /**
     * 打开面积转换器
     * @param helper ViewHolder
     * @param view 点击的视图
     */
    private fun openAreaConverter(helper: BaseViewHolder, view: View) {
        // Starts the area converter from the item view's context with null as the second argument.
        AreaConversionActivity.startAreaConverter(helper.itemView.context,null)
    }

    /**
     * 打开体积转换器
     * @param helper ViewHolder
     * @param view 点击的视图
     */
    private fun openVolumeConverter(helper: BaseViewHolder, view: View) {
        // Starts the volume converter from the item view's context with null as the second
        // argument.
        VolumeConversionActivity.startVolumeConverter(helper.itemView.context,null)
    }

    // ===== 点击事件处理方法 =====

    /**
     * 处理翻译点击
     */
    private fun handleTranslateClick(view: View) {
        // Every handler below only forwards to the listener; when listener is null, a click does
        // nothing.
        listener?.onTranslateClick()
    }

    /**
     * Reached only in wenan mode, because rl_temp is wired only there.
     */
    private fun handleTempClick(view: View) {
        listener?.onTempClick()
    }

    private fun handleChangduClick(view: View) {
        listener?.onChangduClick()
    }

    /**
     * Wired on every bind through wrongQuestionsEntry.
     */
    private fun handleWrongQuestionsClick(view: View) {
        listener?.onWrongQuestionsClick()
    }

    /**
     * 处理收藏题目点击
     */
    private fun handleCollectClick(view: View) {
        listener?.onCollectClick()
    }

    /**
     * 处理排行榜点击
     */
    private fun handleRankClick(view: View) {
        listener?.onRankClick()
    }

    /**
     * 处理考试记录点击
     */
    private fun handleRecordClick(view: View) {
        listener?.onRecordClick()
    }

    private fun handleFocusClick(view: View) {
        listener?.onFocusClick()
    }

    /**
     * 处理专项练习点击
     */
    private fun handleSpecialPracticeClick(view: View) {
        listener?.onSpecialPracticeClick()
    }

    /**
     * 处理进度点击
     */
    private fun handleProgressClick(view: View) {
        // Shares onPracticeClick with handlePracticeClick, so the listener cannot tell the two
        // sources apart.
        listener?.onPracticeClick()
    }

    /**
     * 处理通过率点击
     */
    private fun handlePassRateClick(view: View) {
        // Shares onExamClick with handleExamClick.
        listener?.onExamClick()
    }

    /**
     * 处理模拟考试点击
     */
    private fun handleMockExamClick(view: View) {
        listener?.onMockExamClick()
    }

    /**
     * 处理随机刷题点击
     */
    private fun handleRandomPracticeClick(view: View) {
        listener?.onRandomPracticeClick()
    }

    /**
     * 处理练习点击
     */
    private fun handlePracticeClick(view: View) {
        // Reached only in fast mode, through cv_practice.
        listener?.onPracticeClick()
    }

    /**
     * 处理考试点击
     */
    private fun handleExamClick(view: View) {
        // Reached only in fast mode, through cv_exam.
        listener?.onExamClick()
    }

    /**
     * 处理VIP训练营点击
     */
    private fun handleVipClick(view: View) {
        // Reached from ivBanner, which shows the car-type banner image set in
        // setupCarTypeSpecificUI.
        listener?.onVipClick()
    }


}
