/*
 * Shows the subject-four VIP study plan as three tracks (choice questions, mock exams and secret
 * papers), each with a progress bar, a count label, a pass icon and a requirement line. Every
 * resume asks the view model to reload the plan and the question ids. The studyPlan observer set
 * in initDataObserver feeds each new plan into updateProgress, which redraws the whole panel. The
 * three buttons open practice, mock-exam and must-do screens for STAGE4, and only practice checks
 * stage access first.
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
import com.jallenia.drivingtest.ui.home.viewmodel.VipProgrammeSbjFourFragmentViewModel
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import unnamed.StageFormatter
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.hide
import unnamed.parseColor
import unnamed.show
import unnamed.span

/**
 * VIP科四学习计划Fragment
 */
class VipProgrammeSbjFourFragment : BaseLazyFragment<VipProgrammeSbjFourFragmentViewModel, FragmentVipProgramme1Binding>() {

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip_programme1
    }

    override fun initView() {
        // 1. VIP图标（样式一设置图片；样式二、样式四设置背景并显示文字）
        with(mDataBinding) {
            // Style three matches none of these branches, so under it the three icons keep
            // whatever the layout gives them.
            if (ThemeUtils.isStyleOne()) {
                root.findViewById<ImageView>(R.id.iv_vip1).setImageResource(R.drawable.icon_vip_programme_v4_small)
                root.findViewById<ImageView>(R.id.iv_vip2).setImageResource(R.drawable.icon_vip_programme_v4_small)
                root.findViewById<ImageView>(R.id.iv_vip3).setImageResource(R.drawable.icon_vip_programme_v4_small)
            } else if (ThemeUtils.isStyleTwo()) {
                // 如果是样式二，将背景设置为图片
                root.findViewById<TextView>(R.id.iv_vip1)
                    .setBackgroundResource(R.drawable.icon_vip_programme_v4_small)
                // Under styles two and four the same ids are fetched as TextView, so the generic
                // cast expects these views to be TextViews there.
                root.findViewById<TextView>(R.id.iv_vip1)
                    .text = "VIP科四"

                root.findViewById<TextView>(R.id.iv_vip2)
                    .setBackgroundResource(R.drawable.icon_vip_programme_v4_small)
                root.findViewById<TextView>(R.id.iv_vip2)
                    .text = "VIP科四"

                root.findViewById<TextView>(R.id.iv_vip3)
                    .setBackgroundResource(R.drawable.icon_vip_programme_v4_small)
                root.findViewById<TextView>(R.id.iv_vip3)
                    .text = "VIP科四"

            } else if (ThemeUtils.isStyleFour()) {
                // 如果是样式四，将背景设置为图片
                root.findViewById<TextView>(R.id.iv_vip1)
                    .setBackgroundResource(R.drawable.icon_vip_programme_v4_small)
                root.findViewById<TextView>(R.id.iv_vip1)
                    .text = "VIP科四"

                root.findViewById<TextView>(R.id.iv_vip2)
                    .setBackgroundResource(R.drawable.icon_vip_programme_v4_small)
                root.findViewById<TextView>(R.id.iv_vip2)
                    .text = "VIP科四"

                root.findViewById<TextView>(R.id.iv_vip3)
                    .setBackgroundResource(R.drawable.icon_vip_programme_v4_small)
                root.findViewById<TextView>(R.id.iv_vip3)
                    .text = "VIP科四"
            }

            // 2. 设置按钮点击监听
            btnStartPractice.setOnClickListener { startPractice(it) }
            // Mock exam and must-do open straight away for STAGE4, with none of the access check
            // that startPractice applies.
            btnMockExam.setOnClickListener { startMockExam(it) }
            btnNotDoubleTest.setOnClickListener { startMustDo(it) }
        }
    }

    /**
     * The fragment is the lifecycle owner, so updateProgress runs for each plan the view model
     * publishes while the fragment is active.
     */
    override fun initDataObserver() {
        // ========== 学习进度绑定 ==========
        mViewModel.studyPlan.observe(this) { studyPlan ->
            updateProgress(studyPlan)
        }
    }

    /**
     * 更新学习进度
     */
    private fun updateProgress(studyPlan: VipStudyPlanBean) {
        with(mDataBinding) {
            // 初始化进度条最大值/当前值
            pbXzda.max = studyPlan.isChoiceTotal ?: 500
            pbXzda.progress = studyPlan.isChoiceAnswer ?: 0
            pbMnks.max = studyPlan.examTotal ?: 100
            pbMnks.progress = studyPlan.examPassNum ?: 0
            pbMj.max = studyPlan.isSecretPaper ?: 100
            pbMj.progress = studyPlan.isSecretAnswer ?: 0


            // Style one shows only the total, styles two and three show count/total, and style
            // four shows the count over fixed 500, 10 and 200. For examPassNum 3 with a null
            // examTotal, styles two and three show "3/100" while style four shows "3/10".
            if(ThemeUtils.isStyleOne()){
                // 样式一：纯数字
                tvXzdaProgress.text = "${studyPlan.isChoiceTotal ?: 500}"
                tvMnksProgress.text = "${studyPlan.examTotal ?: 100}"
                tvMjProgress.text = "${studyPlan.isSecretPaper ?: 100}"
            }else if (ThemeUtils.isStyleTwo() || ThemeUtils.isStyleThree()) {
                // 样式二 & 三：分子/分母格式（例：0/200）
                tvXzdaProgress.text = "${studyPlan.isChoiceAnswer ?: 0}/${studyPlan.isChoiceTotal ?: 500}"
                tvMnksProgress.text = "${studyPlan.examPassNum ?: 0}/${studyPlan.examTotal ?: 100}"
                tvMjProgress.text = "${studyPlan.isSecretAnswer ?: 0}/${studyPlan.isSecretPaper ?: 100}"
            } else if (ThemeUtils.isStyleFour()) {
                // 样式四：分子/固定分母格式（例：0/200）
                tvXzdaProgress.text = "${studyPlan.isChoiceAnswer ?: 0}/500"
                tvMnksProgress.text = "${studyPlan.examPassNum ?: 0}/10"
                tvMjProgress.text = "${studyPlan.isSecretAnswer ?: 0}/200"
            }



            // 根据是否达标控制达标图标显示/隐藏
            if (studyPlan.isChoiceTotal == studyPlan.isChoiceAnswer) {
                ivStandards1.show()
            } else {
                ivStandards1.hide()
            }
            if (studyPlan.examTotal == studyPlan.examPassNum) {
                ivStandards2.show()
            } else {
                ivStandards2.hide()
            }
            if (studyPlan.isSecretPaper == studyPlan.isSecretAnswer) {
                ivStandards3.show()
            } else {
                ivStandards3.hide()
            }


            // The red default covers style one and any theme that matches none of the checks
            // below.
            var pointColor = "#FF3C44"
            if (ThemeUtils.isStyleTwo()){
                pointColor = "#DBC9B2"
            } else if (ThemeUtils.isStyleThree()){
                pointColor = "#F3DCA5"
            } else if (ThemeUtils.isStyleFour()){
                pointColor = "#E9D2AF"
            }


            // 适配多样式主题文案颜色
            tvFinishExercises.text = span {
                // Each requirement line is a red asterisk followed by the text in the theme's
                // pointColor.
                span(text = "*") {
                    setColor("#FF3C44".parseColor())
                }
                span(text = "${studyPlan.isChoiceTotal ?: 500}题全部作对即达标") {
                    setColor(pointColor.parseColor())
                }
            }

            tvMockExam.text = span {
                span(text = "*") {
                    setColor("#FF3C44".parseColor())
                }
                // In this sentence a null examTotal reads as 10, while the progress bar above
                // treats it as 100.
                span(text = "95分${studyPlan.examTotal ?: 10}次以上即达标") {
                    setColor(pointColor.parseColor())
                }
            }

            tvSecretVolume.text = span {
                span(text = "*") {
                    setColor("#FF3C44".parseColor())
                }
                // This line has no numbers from the plan, unlike the two lines above it.
                span(text = "考前秘卷全部作对即达标") {
                    setColor(pointColor.parseColor())
                }
            }
        }
    }

    /**
     * 开始练习
     */
    private fun startPractice(view: View) {
        // 1. 校验权限
        val stageEnum = StageEnum.STAGE4

        // Users without STAGE4 access are sent to the VIP screen, and the tap does nothing else.
        if(!UserInfoManager.hasStageAccess(stageEnum)){
            VipActivity.startActivity(requireContext(),stageEnum)
            return
        }

        // 2. 跳转答题页
        if (mViewModel.ids.isNotEmpty()) {
            val sbjType = UserInfoManager.getSbjInfoType()

            // The key combines the stage's subject with the category id of the current subject
            // info, passed through StageFormatter.
            val key = StageFormatter.format(2, 0, stageEnum.subject,sbjType.categoryId)

            // The ids are passed as a new ArrayList built from the view model's list.
            AnswerActivity.startActivity(requireContext(), ExamTypeEnum.LIAN_XI, key, ArrayList(mViewModel.ids), stageEnum)
        }
    }

    /**
     * 考前模拟
     */
    private fun startMockExam(view: View) {
        MockExamActivity.startActivity(requireContext(), StageEnum.STAGE4)

    }

    /**
     * 必做题
     */
    private fun startMustDo(view: View) {
        MustDoActivity.startActivity(requireContext(), StageEnum.STAGE4)
    }



    /**
     * Reloading on every resume means the plan and id list are requested again after the user
     * returns from any of the launched screens.
     */
    override fun onResume() {
        super.onResume()

        mViewModel.loadVipStudyPlan()
        mViewModel.loadIds()
    }

    /**
     * No data is loaded here, because all loading is started from onResume instead.
     */
    override fun lazyLoadData() {

    }
}
