/*
 * Shows practice progress for one exam stage and opens practice or VIP screens. newInstance packs
 * the stage, bank id and question ids into arguments; onCreate reads them before initView passes
 * them to the view model and, if it has no answer ids yet, loads some. Each onResume requests
 * answer info for the stage's subject, and the observer set in initDataObserver fills the counts,
 * the percentage text and the progress bar. The play button checks stage access first: with access
 * and non-empty answerIds it opens AnswerActivity, otherwise it opens VipActivity.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.obsadex.drivingtest.databinding.FragmentPractiseBinding
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.VipProgrammeActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.drivingtest.ui.mine.viewmodel.AnswerInfoViewModel
import java.text.DecimalFormat
import unnamed.ColorHelper
import com.core.util.DensityUtils
import unnamed.UserInfoManager
import unnamed.span

/**
 * 练习fragment
 */
class PractiseFragment : BaseLazyFragment<AnswerInfoViewModel, FragmentPractiseBinding>() {

    companion object {
        /**
         * Bundle keys must match the ones read back in onCreate.
         */
        fun newInstance(stageEnum: StageEnum, bankId: String, ids: ArrayList<Int>) =
            PractiseFragment().apply {
                arguments = Bundle().apply {
                    putString("bankId", bankId)
                    putIntegerArrayList("ids", ids)
                    putSerializable("INTENT_KEY_STAGE_ENUM", stageEnum)
                }
            }
    }

    /**
     * Falls back to STAGE1 when the argument is missing or is not a StageEnum.
     */
    private var stage = StageEnum.STAGE1
    /**
     * Assigned in onCreate; if the fragment has no arguments, ids and bankId stay unset and
     * initView throws UninitializedPropertyAccessException.
     */
    private lateinit var ids: List<Int>
    private lateinit var bankId: String
    override fun getLayoutId(): Int {
        return R.layout.fragment_practise
    }

    override fun lazyLoadData() {
    }

    override fun initDataObserver() {
        // Observing with the fragment as lifecycle owner delivers updates only while it is
        // started.
        mViewModel.answerInfoLiveData.observe(this) {
            mDataBinding.run {
                //已做题数
                val answerNum = it.answerNum
                val errorAnswerNum = it.errorAnswerNum
                //答对题数
                val correctAnswers = if (answerNum != null) {
                    answerNum - errorAnswerNum!!
                } else {
                    null
                }
                tvFinishedCount.text = it.answerNum.toString()
                tvCorrectCount.text = correctAnswers.toString()
                tvWrongCount.text = it.errorAnswerNum.toString()

                // Missing answerNum counts as 0; questionNum must be non-null or this throws.
                val percentData = formatPercent(it.answerNum ?: 0, it.questionNum!!)
                tvPercent.text = percentData
                // Renders the number at 45dp and the percent sign at 18dp, both bold.
                tvPercent.text = span {
                    span(percentData) {
                        size(DensityUtils.dp(45))
                    }
                    span("%") {
                        size(DensityUtils.dp(18))
                    }
                    textStyle("bold")
                }
                progressBar.setProgressBackground(ColorHelper.parseColor("#E8F9F3"))
                // percentData holds digits only, because the "#" pattern has no fraction digits,
                // so toInt parses it.
                progressBar.setPercent(percentData.toInt())
            }
        }
    }

    /**
     * For 37 of 120 this gives 30.83, formatted as "31"; a zero denominator returns "0" rather
     * than a NaN or infinite value that toInt could not parse.
     */
    private fun formatPercent(numerator: Int, denominator: Int): String {
        val df = DecimalFormat("#")
        if (denominator == 0) return "0"
        return df.format((numerator.toDouble() / denominator.toDouble()) * 100)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mViewModel.updateBankInfo(stage, bankId, ids)
        // Loads ids only when the view model has none, so ids already held are kept.
        if (mViewModel.answerIds.isEmpty()) {
            mViewModel.loadQuestionIds(2)
        }

        mDataBinding.run {
            // Any stage other than STAGE1 gets the subject-four wording.
            if (stage == StageEnum.STAGE1) {
                tvVipCourseStageDescribe.text = "VIP课程快速提分，轻松过科一"
                tvPractiseStage.text = "开始科目一练习"
            } else {
                tvVipCourseStageDescribe.text = "VIP课程快速提分，轻松过科四"
                tvPractiseStage.text = "开始科目四练习"
            }
            btnVipProgramme.setOnClickListener(::openVipProgramme)
            tvPractiseStage.setOnClickListener(::openPractiseAnswer)
            btnPractisePlay.setOnClickListener(::openAnswerOrVip)
        }
    }

    /**
     * 打开vip会员课程
     */
    private fun openVipProgramme(view: View) {
        VipProgrammeActivity.startActivity(
            requireContext(),
            false
        )
    }

    /**
     * 开始答题
     */
    private fun openPractiseAnswer(view: View) {
        // Uses the view model's bankId and questionIds, while the play button uses bankKey and
        // answerIds.
        AnswerActivity.startActivity(
            requireContext(),
            ExamTypeEnum.LIAN_XI,
            mViewModel.bankId,
            ArrayList(mViewModel.questionIds),
            mViewModel.stage
        )
    }

    /**
     * 打开答题页面或者去开通vip
     */
    private fun openAnswerOrVip(view: View) {
        if (UserInfoManager.hasStageAccess(stage)) {
            // With access but an empty answerIds list, the click does nothing.
            if (mViewModel.answerIds.isNotEmpty()) {
                AnswerActivity.startActivity(
                    requireContext(),
                    ExamTypeEnum.LIAN_XI,
                    mViewModel.bankKey,
                    ArrayList(mViewModel.answerIds),
                    mViewModel.stage
                )
            }
        } else {
            VipActivity.startActivity(
                requireContext(),
                mViewModel.stage
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null arguments bundle leaves stage at its default and the lateinit fields unset.
        arguments?.let {
            stage = it.getSerializable("INTENT_KEY_STAGE_ENUM") as? StageEnum ?: StageEnum.STAGE1
            // Throws if the ids list is missing, while a missing bankId becomes an empty string.
            ids = it.getIntegerArrayList("ids")!!
            bankId = it.getString("bankId") ?: ""
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so the counts update after returning from an answer screen.
        mViewModel.loadAnswerInfo(stage.subject)
    }
}
