/*
 * Shows answer statistics for one exam stage and links to the wrong-answer, collected and
 * mock-exam screens for that stage. The field currentStage is the shared state: the two stage tabs
 * set it, onResume and updateStageTabs pass its subject to loadAnswerInfo, and the navigation
 * buttons pass it on. Each load reaches the screen through the answerInfoLiveData observer, which
 * calls bindStats. The checks in ThemeUtils decide how the tabs, toolbar and progress rings are
 * drawn, and some themes skip parts of that styling.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.content.Intent
import android.view.View
import com.obsadex.drivingtest.databinding.ActivityAnswerInfoBinding
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.AnswerInfoBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.ConfigurationSelectionActivity
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.home.activity.WrongAndCollectActivity
import com.jallenia.drivingtest.ui.mine.viewmodel.AnswerInfoViewModel
import com.jallenia.drivingtest.view.MyCircularProgress
import unnamed.ColorHelper
import com.core.util.DensityUtils
import unnamed.ThemeUtils
import unnamed.UserInfoManager

class AnswerInfoActivity : BusinessBaseActivity<AnswerInfoViewModel, ActivityAnswerInfoBinding>() {

    /**
     * Starts at STAGE1 and is changed only by updateStageTabs, so a reload in onResume keeps
     * whichever tab was last chosen.
     */
    private var currentStage = StageEnum.STAGE1

    override fun initDataObserver() {
        // The activity is the lifecycle owner, so each value posted after loadAnswerInfo rebinds
        // every counter while the screen is started; a value posted while stopped is delivered on
        // return.
        mViewModel.answerInfoLiveData.observe(this) { bean ->
            bindStats(bean)
        }
    }

    override fun getLayoutId() = R.layout.activity_answer_info

    override fun initView() {
        mDataBinding.toolbar.apply {
            ivBack.setOnClickListener { onBackPressed() }
            tvTitle.text = "答题信息"
            // Only the rounded theme recolours the title and back icon; other themes keep the
            // layout's defaults.
            if (ThemeUtils.isRoundedTheme()) {
                tvTitle.setTextColor(resources.getColor(R.color.white))
                ivBack.setImageResource(R.drawable.ic_back_white)
            }
        }

        mDataBinding.apply {
            tvConfig.setOnClickListener {
                startActivity(Intent(requireContext(), ConfigurationSelectionActivity::class.java))
            }

            tvStage1.setOnClickListener {
                updateStageTabs(true)
            }

            tvStage4.setOnClickListener {
                updateStageTabs(false)
            }

            // The wrong-answer entry passes true and the collect entry passes false, and both pass
            // currentStage so the list matches the selected tab.
            llWrong.setOnClickListener {
                WrongAndCollectActivity.startActivity(requireContext(), true, currentStage)
            }

            llCollect.setOnClickListener {
                WrongAndCollectActivity.startActivity(requireContext(), false, currentStage)
            }

            llMockExam.setOnClickListener {
                MockExamActivity.startActivity(requireContext(), currentStage)
            }

            btnVip.setOnClickListener {
                startActivity(Intent(requireContext(), VipActivity::class.java))
            }
        }
    }

    /**
     * Runs on every return to the front, so counts changed in the exam or wrong-answer screens are
     * reloaded. The bank title joins city name and type title with no separator, e.g. X and Y give
     * XY题库.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadAnswerInfo(currentStage.subject)
        val selectedCity = UserInfoManager.getSelectedCity()
        val sbjInfoType = UserInfoManager.getSbjInfoType()
        mDataBinding.tvBankTitle.text = "${selectedCity.name}${sbjInfoType.title}题库"
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    /**
     * Every field is written through a string template first. rate and examPassRate are nullable
     * (see the ?: 0 below), and a null one is shown as the text null.
     */
    private fun bindStats(bean: AnswerInfoBean) {
        mDataBinding.tvQuestionNum.text = "${bean.questionNum}"
        mDataBinding.tvAnswerNum.text = "${bean.answerNum}"
        mDataBinding.tvRate.text = "${bean.rate}"
        mDataBinding.tvErrorNum.text = "${bean.errorAnswerNum}"
        mDataBinding.tvCollectNum.text = "${bean.collectNum}"
        mDataBinding.tvExamNum.text = "${bean.examNum}"
        mDataBinding.tvPassExamNum.text = "${bean.isPassExamNum}"
        mDataBinding.tvExamPassRate.text = "${bean.examPassRate}"

        // Only the classic and rounded themes add a percent sign and drive the two progress rings;
        // other themes keep the bare numbers set above.
        if (ThemeUtils.isClassicTheme()) {
            mDataBinding.tvRate.text = "${bean.rate}%"
            mDataBinding.tvExamPassRate.text = "${bean.examPassRate}%"

            val rangeValues = 0..100
            // The range check fails for null and for values outside 0..100, so e.g. 87 sets the
            // ring to 87 but 120 leaves it at its previous value.
            if (bean.rate in rangeValues) {
                // The ring is found by id under the root view, so the current theme's layout must
                // contain progress_1 and progress_2. A missing view yields null, and assigning it
                // to the non-null type throws.
                mDataBinding.root.findViewById<MyCircularProgress>(R.id.progress_1)
                    .setStateProgress(bean.rate ?: 0)
            }

            if (bean.examPassRate in rangeValues) {
                mDataBinding.root.findViewById<MyCircularProgress>(R.id.progress_2)
                    .setStateProgress(bean.examPassRate ?: 0)
            }
        } else if (ThemeUtils.isRoundedTheme()) {
            mDataBinding.tvRate.text = "${bean.rate}%"
            mDataBinding.tvExamPassRate.text = "${bean.examPassRate}%"

            val rangeValues = 0..100
            if (bean.rate in rangeValues) {
                mDataBinding.root.findViewById<MyCircularProgress>(R.id.progress_1)
                    .setStateProgress(bean.rate ?: 0)
            }

            if (bean.examPassRate in rangeValues) {
                mDataBinding.root.findViewById<MyCircularProgress>(R.id.progress_2)
                    .setStateProgress(bean.examPassRate ?: 0)
            }
        }
    }

    // 切换科目一/科目四，按当前主题刷新标签样式并重新加载数据
    private fun updateStageTabs(isStage1: Boolean) {
        // Sets the stage, restyles both tabs so the chosen one looks active and the other
        // inactive, then reloads. The classic theme only swaps text colours. If no theme check
        // matches, only the stage and the data change.
        if (isStage1) {
            currentStage = StageEnum.STAGE1
            if (ThemeUtils.isSkyTheme()) {
                // shapeBuilder is nullable, so each chain is skipped when a tab has none. For the
                // sky and mint themes it sets a solid colour plus a gradient end colour.
                mDataBinding.tvStage1.shapeBuilder
                    ?.setShapeSolidColor(ColorHelper.parseColor("#06BAFF"))
                    ?.setShapeGradientEndColor(ColorHelper.parseColor("#2A7AF7"))
                    ?.into(mDataBinding.tvStage1)
                mDataBinding.tvStage1.setTextColor(ColorHelper.parseColor("#ffffffff"))

                mDataBinding.tvStage4.shapeBuilder
                    ?.setShapeSolidColor(ColorHelper.parseColor("#F7F7F7"))
                    ?.setShapeGradientEndColor(ColorHelper.parseColor("#F7F7F7"))
                    ?.into(mDataBinding.tvStage4)
                mDataBinding.tvStage4.setTextColor(ColorHelper.parseColor("#999999"))
            } else if (ThemeUtils.isMintTheme()) {
                mDataBinding.tvStage1.shapeBuilder
                    ?.setShapeSolidColor(ColorHelper.parseColor("#00D88C"))
                    ?.setShapeGradientEndColor(ColorHelper.parseColor("#00C188"))
                    ?.into(mDataBinding.tvStage1)
                mDataBinding.tvStage1.setTextColor(ColorHelper.parseColor("#ffffffff"))

                mDataBinding.tvStage4.shapeBuilder
                    ?.setShapeSolidColor(ColorHelper.parseColor("#ffffff"))
                    ?.setShapeGradientEndColor(ColorHelper.parseColor("#ffffff"))
                    ?.into(mDataBinding.tvStage4)
                mDataBinding.tvStage4.setTextColor(ColorHelper.parseColor("#999999"))
            } else if (ThemeUtils.isClassicTheme()) {
                mDataBinding.tvStage1.setTextColor(ColorHelper.parseColor("#2C77EF"))
                mDataBinding.tvStage4.setTextColor(ColorHelper.parseColor("#A9B7CE"))
            } else if (ThemeUtils.isRoundedTheme()) {
                // The rounded theme instead sets a 12dp corner radius, turned into pixels by
                // DensityUtils.dp, and a stroke colour. The two tabs swap stroke and text colours.
                mDataBinding.tvStage1.shapeBuilder
                    ?.setShapeCornersRadius(DensityUtils.dp(12f))
                    ?.setShapeStrokeColor(ColorHelper.parseColor("#006DFF"))
                    ?.into(mDataBinding.tvStage1)
                mDataBinding.tvStage1.setTextColor(ColorHelper.parseColor("#ffffffff"))

                mDataBinding.tvStage4.shapeBuilder
                    ?.setShapeCornersRadius(DensityUtils.dp(12f))
                    ?.setShapeStrokeColor(ColorHelper.parseColor("#ffffff"))
                    ?.into(mDataBinding.tvStage4)
                mDataBinding.tvStage4.setTextColor(ColorHelper.parseColor("#006DFF"))
            }
        } else {
            // Mirror of the STAGE1 branch with the tabs swapped. Checking mint before sky changes
            // nothing, since only one theme applies.
            currentStage = StageEnum.STAGE4
            if (ThemeUtils.isMintTheme()) {
                mDataBinding.tvStage4.shapeBuilder
                    ?.setShapeSolidColor(ColorHelper.parseColor("#00D88C"))
                    ?.setShapeGradientEndColor(ColorHelper.parseColor("#00C188"))
                    ?.into(mDataBinding.tvStage4)
                mDataBinding.tvStage4.setTextColor(ColorHelper.parseColor("#ffffffff"))

                mDataBinding.tvStage1.shapeBuilder
                    ?.setShapeSolidColor(ColorHelper.parseColor("#ffffff"))
                    ?.setShapeGradientEndColor(ColorHelper.parseColor("#ffffff"))
                    ?.into(mDataBinding.tvStage1)
                mDataBinding.tvStage1.setTextColor(ColorHelper.parseColor("#999999"))
            } else if (ThemeUtils.isSkyTheme()) {
                mDataBinding.tvStage4.shapeBuilder
                    ?.setShapeSolidColor(ColorHelper.parseColor("#06BAFF"))
                    ?.setShapeGradientEndColor(ColorHelper.parseColor("#2A7AF7"))
                    ?.into(mDataBinding.tvStage4)
                mDataBinding.tvStage4.setTextColor(ColorHelper.parseColor("#ffffffff"))

                mDataBinding.tvStage1.shapeBuilder
                    ?.setShapeSolidColor(ColorHelper.parseColor("#F7F7F7"))
                    ?.setShapeGradientEndColor(ColorHelper.parseColor("#F7F7F7"))
                    ?.into(mDataBinding.tvStage1)
                mDataBinding.tvStage1.setTextColor(ColorHelper.parseColor("#999999"))
            } else if (ThemeUtils.isClassicTheme()) {
                mDataBinding.tvStage1.setTextColor(ColorHelper.parseColor("#A9B7CE"))
                mDataBinding.tvStage4.setTextColor(ColorHelper.parseColor("#2C77EF"))
            } else if (ThemeUtils.isRoundedTheme()) {
                mDataBinding.tvStage1.shapeBuilder
                    ?.setShapeCornersRadius(DensityUtils.dp(12f))
                    ?.setShapeStrokeColor(ColorHelper.parseColor("#ffffff"))
                    ?.into(mDataBinding.tvStage1)
                mDataBinding.tvStage1.setTextColor(ColorHelper.parseColor("#006DFF"))

                mDataBinding.tvStage4.shapeBuilder
                    ?.setShapeCornersRadius(DensityUtils.dp(12f))
                    ?.setShapeStrokeColor(ColorHelper.parseColor("#006DFF"))
                    ?.into(mDataBinding.tvStage4)
                mDataBinding.tvStage4.setTextColor(ColorHelper.parseColor("#ffffff"))
            }
        }

        // Runs even when the tab that is already selected is tapped again. The observer then
        // rebinds the stats for the new stage.
        mViewModel.loadAnswerInfo(currentStage.subject)
    }
}
