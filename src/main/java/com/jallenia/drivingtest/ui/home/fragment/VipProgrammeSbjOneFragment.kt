/*
 * Shows the subject-one VIP study plan as three sections: stage practice, mock exams and must-do
 * papers. Each section has a progress bar, a counter, a reached-standard marker and a hint line,
 * and their look changes with the active theme. Every onResume asks the view model for the study
 * plan and the question ids. The observer in initDataObserver then feeds each plan that arrives to
 * bindStudyPlan. Taps on the three sections open the matching STAGE1 screens, and practice is
 * gated by access and by the ids having loaded.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.drivingtest.databinding.FragmentVipProgramme1Binding
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.VipStudyPlanBean
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.home.activity.MustDoActivity
import com.jallenia.drivingtest.ui.home.viewmodel.VipProgrammeSbjOneFragmentViewModel
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import unnamed.StageFormatter
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.ViewVisibilityUtils
import unnamed.getColor
import unnamed.span
import java.util.ArrayList

class VipProgrammeSbjOneFragment : BaseLazyFragment<VipProgrammeSbjOneFragmentViewModel, FragmentVipProgramme1Binding>() {

    companion object {}

    /**
     * Left empty, so all data loading happens in onResume.
     */
    override fun lazyLoadData() {
    }

    override fun initView() {

        // The same three ids are looked up as ImageView under the red theme and as TextView under
        // the others, so each theme's layout must declare them with that view type or the lookup
        // cast fails. A theme that matches no branch leaves the badges as the layout defines them.
        if (ThemeUtils.isRedTheme()) {
            mDataBinding.root.findViewById<ImageView>(R.id.iv_vip1).setImageResource(R.drawable.icon_vip_programme_v1_small)
            mDataBinding.root.findViewById<ImageView>(R.id.iv_vip2).setImageResource(R.drawable.icon_vip_programme_v1_small)
            mDataBinding.root.findViewById<ImageView>(R.id.iv_vip3).setImageResource(R.drawable.icon_vip_programme_v1_small)
        } else if (ThemeUtils.isBeigeTheme()) {
            mDataBinding.root.findViewById<TextView>(R.id.iv_vip1).setBackgroundResource(R.drawable.icon_vip_programme_v1_small)
            mDataBinding.root.findViewById<TextView>(R.id.iv_vip2).setBackgroundResource(R.drawable.icon_vip_programme_v1_small)
            mDataBinding.root.findViewById<TextView>(R.id.iv_vip3).setBackgroundResource(R.drawable.icon_vip_programme_v1_small)
        } else if (ThemeUtils.isGoldTheme()) {
            mDataBinding.root.findViewById<TextView>(R.id.iv_vip1).text = "VIP科一"
            mDataBinding.root.findViewById<TextView>(R.id.iv_vip2).text = "VIP科一"
            mDataBinding.root.findViewById<TextView>(R.id.iv_vip3).text = "VIP科一"
        } else if (ThemeUtils.isWheatTheme()) {
            mDataBinding.root.findViewById<TextView>(R.id.iv_vip1).setBackgroundResource(R.drawable.icon_vip_programme_v1_small)
            mDataBinding.root.findViewById<TextView>(R.id.iv_vip2).setBackgroundResource(R.drawable.icon_vip_programme_v1_small)
            mDataBinding.root.findViewById<TextView>(R.id.iv_vip3).setBackgroundResource(R.drawable.icon_vip_programme_v1_small)
        }

        // Each handler receives the clicked view but does not use it; the target is always
        // StageEnum.STAGE1.
        mDataBinding.llStagePractice.setOnClickListener {
            openPractice(it)
        }

        mDataBinding.llFakeExam.setOnClickListener {
            openMockExam(it)
        }

        mDataBinding.llMustDo.setOnClickListener {
            openMustDo(it)
        }
    }

    /**
     * The access check comes first, so a user without STAGE1 access is sent to the VIP screen even
     * if the ids have not loaded. A user with access gets nothing from a tap until getIds has
     * filled qidList with at least one id.
     */
    private fun openPractice(view: View) {
        val stageEnum = StageEnum.STAGE1
        if (!UserInfoManager.hasStageAccess(stageEnum)) {
            VipActivity.startActivity(requireContext(), stageEnum)
            return
        }

        if (mViewModel.qidList.isNullOrEmpty()) {
            return
        }

        // The title is built from the stage's subject and the category id held for the current
        // user.
        val categoryInfo = UserInfoManager.getSbjInfoType()
        val destTitle = StageFormatter.format(2, 0, stageEnum.subject, categoryInfo.categoryId)

        // The ids are copied into a new ArrayList, so the practice screen gets its own list,
        // separate from the one the view model keeps.
        AnswerActivity.startActivity(
            requireContext(),
            ExamTypeEnum.LIAN_XI,
            destTitle,
            ArrayList(mViewModel.qidList),
            stageEnum
        )
    }

    private fun openMockExam(view: View) {
        MockExamActivity.startActivity(requireContext(),StageEnum.STAGE1)
    }

    private fun openMustDo(view: View) {
        MustDoActivity.startActivity(requireContext(),StageEnum.STAGE1)
    }

    override fun initDataObserver() {
        // Uses the fragment as the lifecycle owner, so each new plan rebinds every bar, counter
        // and marker.
        mViewModel.vipStudyPlanData.observe(this) {
            bindStudyPlan(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip_programme1
    }

    /**
     * Null counts fall back to fixed values. Totals default to 500 for choices and 100 for exams
     * and secret papers, and progress defaults to 0. For example, isChoiceAnswer 120 with a null
     * isChoiceTotal gives a bar of 120 out of 500.
     */
    private fun bindStudyPlan(item: VipStudyPlanBean) {
        mDataBinding.apply {

            pbListPractice.max = item.isChoiceTotal ?: 500
            pbListPractice.progress = item.isChoiceAnswer ?: 0
            pbExamPractice.max = item.examTotal ?: 100
            pbExamPractice.progress = item.examPassNum ?: 0
            pbMustDo.max = item.isSecretPaper ?: 100
            pbMustDo.progress = item.isSecretAnswer ?: 0

            val examCountPercent: String
            val schedulePercent: String
            val collectPercent: String
            // The red theme shows only the totals. Beige and gold show answered over total; with
            // the example above that is "120/500".
            if (ThemeUtils.isRedTheme()) {
                examCountPercent = (item.isChoiceTotal ?: 500).toString()
                schedulePercent = (item.examTotal ?: 100).toString()
                collectPercent = (item.isSecretPaper ?: 100).toString()
                examCountPercent.let {
                    tvListPracticePercent.text = it
                }
                schedulePercent.let {
                    tvExamPracticePercent.text = it
                }
                collectPercent.let {
                    tvMustDoPercent.text = it
                }
            } else if (ThemeUtils.isBeigeTheme()|| ThemeUtils.isGoldTheme()) {
                examCountPercent = "${item.isChoiceAnswer ?: 0}/${item.isChoiceTotal ?: 500}"
                schedulePercent = "${item.examPassNum ?: 0}/${item.examTotal ?: 100}"
                collectPercent = "${item.isSecretAnswer ?: 0}/${item.isSecretPaper ?: 100}"
                examCountPercent.let {
                    tvListPracticePercent.text = it
                }
                schedulePercent.let {
                    tvExamPracticePercent.text = it
                }
                collectPercent.let {
                    tvMustDoPercent.text = it
                }
            } else if (ThemeUtils.isWheatTheme()){
                // This theme shows fixed target counts instead of the plan's totals
                examCountPercent = "${item.isChoiceAnswer ?: 0}/500"
                schedulePercent = "${item.examPassNum ?: 0}/10"
                collectPercent = "${item.isSecretAnswer ?: 0}/200"
                examCountPercent.let {
                    tvListPracticePercent.text = it
                }
                schedulePercent.let {
                    tvExamPracticePercent.text = it
                }
                collectPercent.let {
                    tvMustDoPercent.text = it
                }
            }
            
            // The markers compare the raw nullable fields without the fallbacks. Two nulls count
            // as equal and show the marker. A total of 500 with a null answer count hides it.
            if (item.isChoiceTotal == item.isChoiceAnswer) {
                ViewVisibilityUtils.show(ivStandards1)
            }else{
                ViewVisibilityUtils.hide(ivStandards1)
            }
            if (item.examTotal == item.examPassNum) {
                ViewVisibilityUtils.show(ivStandards2)
            }else{
                ViewVisibilityUtils.hide(ivStandards2)
            }
            if (item.isSecretPaper == item.isSecretAnswer) {
                ViewVisibilityUtils.show(ivStandards3)
            }else{
                ViewVisibilityUtils.hide(ivStandards3)
            }
            // Picks the colour for the hint text; the fallback matches the red used for every
            // asterisk.
            val color = if(ThemeUtils.isBeigeTheme()) {
                "#DBC9B2"
            } else if(ThemeUtils.isGoldTheme()) {
                "#F3DCA5"
            }else if(ThemeUtils.isWheatTheme()) {
                "#E9D2AF"
            }else{
                "#FF3C44"
            }

            tvListPracticeAvg1.text = span {
                span("*") {
                    setTextColor("#FF3C44".getColor())
                }
                // Uses the same 500 fallback as the practice bar, so the hint names the bar's
                // maximum when the total is missing.
                span("${item.isChoiceTotal ?: 500}题全部作对即达标") {
                    setTextColor(color.getColor())
                }
            }

            tvExamPracticeAvg1.text = span {
                span("*") {
                    setTextColor("#FF3C44".getColor())
                }
                // Falls back to 10 when examTotal is null, while the exam bar falls back to 100.
                span("95分${item.examTotal ?: 10}次以上即达标") {
                    setTextColor(color.getColor())
                }
            }

            tvMustDoAvg1.text = span {
                span("*") {
                    setTextColor("#FF3C44".getColor())
                }
                span("考前秘卷全部作对即达标") {
                    setTextColor(color.getColor())
                }
            }
        }
    }


    /**
     * Refetches each time the fragment resumes, so progress made in the launched practice, exam or
     * must-do screens shows on return.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getVipStudyPlan()
        mViewModel.getIds()
    }
}
