/*
 * Shows one subject stage's wrong-answer or bookmarked questions as two counted cards, and tapping
 * a card opens the answer screen in practice mode. Mode and stage come from the bundle built by
 * newInstance and are read back in onCreate. applyMode then sets the titles, counts and theme
 * colors for that mode. Each onResume requests both lists, and the observers cache the results in
 * wrongQids and collectQids and refresh the counts. initView also fills an ad container through
 * the host activity, so that activity must extend AdBaseActivity or the cast throws.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.allen.library.shape.ShapeLinearLayout
import com.obsadex.drivingtest.databinding.FragmentWrongAndCollectBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.QidsBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.viewmodel.WrongAndCollectViewModel
import com.jallenia.drivingtest.util.DialogHelper
import unnamed.ColorHelper
import unnamed.ThemeUtils
import unnamed.dp

class WrongAndCollectFragment: BaseLazyFragment<WrongAndCollectViewModel, FragmentWrongAndCollectBinding>(){

    /**
     * Holds the primaryQids result whatever the mode, so in bookmark mode it carries bookmark ids
     * despite its name; the today card reads it.
     */
    private var wrongQids: QidsBean ?= null
    /**
     * Holds the secondaryQids result whatever the mode; the all card reads it.
     */
    private var collectQids: QidsBean ?= null
    /**
     * Only a reference to the last dialog returned by DialogHelper; nothing here shows or
     * dismisses it again.
     */
    private var clearDialog: Dialog? = null
    
    // 是否为错题模式（true=错题，false=收藏）
    private var isWrong = true
    /**
     * Its subject is passed to every view model call in this class.
     */
    private var stage: StageEnum = StageEnum.STAGE1

    internal fun showClearConfirm() {
        // requireActivity would throw once the fragment is detached, so the call returns silently
        // instead.
        if (!isAdded) return
        val msg = if (isWrong) "确认清空所有错题吗？" else "确定清空所有收藏题吗？"
        // The lambda runs only on confirm; the reload after clearing is driven by cleanResult in
        // initDataObserver, not here.
        DialogHelper.showWrongAndCollectDialog(requireActivity(), msg) {
            if (isWrong) {
                mViewModel.cleanWrong(stage.subject)
            } else {
                mViewModel.cleanCollect(stage.subject)
            }
        }.also { clearDialog = it }
    }

    /**
     * The two branches mirror each other: wrong mode uses red and blue cards with a blue header,
     * bookmark mode uses blue and green cards with an orange header. The theme checks are tried in
     * order, so only the first matching style is applied.
     */
    private fun applyMode(isWrong: Boolean) {
        this.isWrong = isWrong
        if (this@WrongAndCollectFragment.isWrong) {
            mDataBinding.tvTodayTitle.text = "今日错题"
            mDataBinding.tvAllTitle.text = "全部错题"
            mDataBinding.tvTodayCount.text = "${wrongQids?.qids?.size}"
            mDataBinding.tvAllCount.text = "${collectQids?.qids?.size}"
            if (ThemeUtils.isCardGradientStyle()) {
                // This view shows only in wrong mode; the bookmark branch hides it.
                mDataBinding.wrongOnlyView.visibility = View.VISIBLE
                mDataBinding.cardToday.shapeBuilder?.setShapeGradientStartColor(
                    ColorHelper.parseColor("#FF7763"))
                    ?.setShapeGradientEndColor(ColorHelper.parseColor("#FE5A4B"))
                    ?.into(mDataBinding.cardToday)
                mDataBinding.cardAll.shapeBuilder?.setShapeGradientStartColor(
                    ColorHelper.parseColor("#70A5FE"))
                    ?.setShapeGradientEndColor(ColorHelper.parseColor("#5191FE"))
                    ?.into(mDataBinding.cardAll)
            } else if (ThemeUtils.isTopGradientStyle()) {
                // Looked up by id with nullable access, so a layout without this header simply
                // skips the recolor.
                val themeCCTopLayout = view?.findViewById<ShapeLinearLayout>(R.id.ll_wrong_and_collect_top)
                themeCCTopLayout?.shapeBuilder
                    ?.setShapeGradientStartColor(ColorHelper.parseColor("#489FF6"))
                    ?.setShapeGradientEndColor(ColorHelper.parseColor("#2065EC"))
                    ?.setShapeCornersRadius(12f.dp)?.into(themeCCTopLayout)
            } else if (ThemeUtils.isClearTextStyle()) {
                // These are the same ids that initView wires for the clear button in this theme.
                mDataBinding.root.findViewById<TextView>(R.id.tv_clear).text = "清空错题"
                mDataBinding.root.findViewById<TextView>(R.id.tv_tongji).text = "错题统计"
            }
        } else {
            mDataBinding.tvTodayTitle.text = "今日收藏"
            mDataBinding.tvAllTitle.text = "全部收藏"
            mDataBinding.tvTodayCount.text = "${wrongQids?.qids?.size}"
            mDataBinding.tvAllCount.text = "${collectQids?.qids?.size}"
            if (ThemeUtils.isCardGradientStyle()) {
                mDataBinding.wrongOnlyView.visibility = View.GONE
                mDataBinding.cardToday.shapeBuilder?.setShapeGradientStartColor(
                    ColorHelper.parseColor("#70A5FE"))
                    ?.setShapeGradientEndColor(ColorHelper.parseColor("#5191FE"))
                    ?.into(mDataBinding.cardToday)
                mDataBinding.cardAll.shapeBuilder?.setShapeGradientStartColor(ColorHelper.parseColor("#00D8A9"))
                    ?.setShapeGradientEndColor(ColorHelper.parseColor("#00E0AE"))
                    ?.into(mDataBinding.cardAll)
            } else if (ThemeUtils.isTopGradientStyle()) {

                val themeCCTopLayout = view?.findViewById<ShapeLinearLayout>(R.id.ll_wrong_and_collect_top)
                themeCCTopLayout?.shapeBuilder
                    ?.setShapeGradientStartColor(ColorHelper.parseColor("#FFB259"))
                    ?.setShapeGradientEndColor(ColorHelper.parseColor("#FF7D31"))
                    ?.setShapeCornersRadius(12f.dp)?.into(themeCCTopLayout)

            } else if (ThemeUtils.isClearTextStyle()) {
                mDataBinding.root.findViewById<TextView>(R.id.tv_clear).text = "清空收藏题"
                mDataBinding.root.findViewById<TextView>(R.id.tv_tongji).text = "收藏统计"

            }
        }
    }

    override fun initView() {
        mDataBinding.cardToday.setOnClickListener {
            // 检查对应数据是否为空
            val isDataEmpty = wrongQids?.qids?.size ?: 0 == 0

            if (!isDataEmpty) {
                // The tag string depends only on the mode, not on which card was tapped, and the
                // ids are copied into a new ArrayList for the call.
                AnswerActivity.startActivity(
                    requireContext(),
                    ExamTypeEnum.LIAN_XI,
                    if (isWrong) "7_7_7_7_7" else "6_6_6_6_6",
                    ArrayList(wrongQids!!.qids!!),
                    stage
                )
            } else {
                // 根据不同场景提示不同信息
                val toastMsg = if (isWrong) "暂无错题" else "暂无收藏"
                ToastUtil.showShort(toastMsg)
            }
        }
        // Same flow as the today card, but it reads the secondary list.
        mDataBinding.cardAll.setOnClickListener {
            // 检查对应数据是否为空
            val isDataEmpty = collectQids?.qids?.size ?: 0 == 0

            if (!isDataEmpty) {
                AnswerActivity.startActivity(
                    requireContext(),
                    ExamTypeEnum.LIAN_XI,
                    if (isWrong) "7_7_7_7_7" else "6_6_6_6_6",
                    ArrayList(collectQids!!.qids!!),
                    stage
                )
            } else {
                // 根据不同场景提示不同信息
                val toastMsg = if (isWrong) "暂无错题" else "暂无收藏"
                ToastUtil.showShort(toastMsg)
            }
        }

        // Only in the clear-text theme is the clear button wired to the confirm dialog here.
        if (ThemeUtils.isClearTextStyle()) {
            mDataBinding.root.findViewById<TextView>(R.id.tv_clear).setOnClickListener {
                showClearConfirm()
            }
        }
        // 初始UI配置
        applyMode(isWrong)
        // 广告逻辑处理
        // 获取信息流广告容器
        val containerView = mDataBinding.adContainer
        // 调用广告填充方法，直接显示
        (requireContext() as AdBaseActivity<*, *>).adStartFeed(containerView)
    }

    override fun initDataObserver() {
        // The observers only cache the data and show the counts; they do not re-run applyMode, so
        // titles and colors stay as initView set them.
        mViewModel.primaryQids.observe(this) {
            wrongQids = it
            mDataBinding.tvTodayCount.text = "${it.qids?.size}"
        }
        mViewModel.secondaryQids.observe(this) {
            collectQids = it
            mDataBinding.tvAllCount.text = "${it.qids?.size}"
        }
        mViewModel.cleanResult.observe(this) {
            // Only an explicit true reloads; false or null leaves the cached lists and counts
            // unchanged.
            if (it == true) {
                // 清空后重新加载列表和数量
                if (isWrong) {
                    // Reissues the same two requests as onResume, so both cards reflect the
                    // cleared state.
                    mViewModel.getWrongList(stage.subject, 1)
                    mViewModel.getWrongList(stage.subject, 0)
                } else {
                    mViewModel.getCollectList(stage.subject, 1)
                    mViewModel.getCollectList(stage.subject, 0)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This only drops the reference; the dialog itself is not touched.
        if(clearDialog != null) {
            clearDialog = null
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_wrong_and_collect

    /**
     * Left empty, because loading happens in onResume and the counts refresh every time the page
     * comes back.
     */
    override fun lazyLoadData() {
    }

    companion object {
        fun newInstance(isWrong: Boolean, stage: StageEnum): WrongAndCollectFragment {
            val fragment = WrongAndCollectFragment()
            val args = Bundle()
            // These keys must match the ones read in onCreate.
            args.putBoolean("IS_WRONG", isWrong) // true 错题 false 收藏
            args.putSerializable("STAGE_ENUM", stage) // 科目阶段
            fragment.arguments = args

            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // 返回页面时刷新列表和数量
        if (isWrong) {
            // Issues both requests, with flags 1 and 0, so that each card's observed list updates.
            mViewModel.getWrongList(stage.subject, 1)
            mViewModel.getWrongList(stage.subject, 0)
        } else {
            mViewModel.getCollectList(stage.subject, 1)
            mViewModel.getCollectList(stage.subject, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay: wrong mode and STAGE1. A bundle missing IS_WRONG
        // yields false, which means bookmark mode, and a missing or non-StageEnum stage falls back
        // to STAGE1.
        arguments?.let {
            isWrong = it.getBoolean("IS_WRONG")
            val stageSerializable = it.getSerializable("STAGE_ENUM")
            stage = (stageSerializable as? StageEnum) ?: StageEnum.STAGE1
        }
    }

}
