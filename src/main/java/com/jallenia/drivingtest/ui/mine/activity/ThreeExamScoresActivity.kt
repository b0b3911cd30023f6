/*
 * Result screen for a finished test. On start it asks the view model for the stored score and for
 * the question bank, then renders the AchievementEntity that arrives through achievement.
 * Rendering fills in time, counts and score, picks pass or fail styling, and changes labels and
 * colors by ThemeUtils theme. The retry button builds a new random 20-question paper from the
 * loaded bank, opens SanLiKaoShiAnswerActivity and closes this screen.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.graphics.Color
import android.view.View
import com.obsadex.drivingtest.databinding.ActivityExamScoresBinding
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.db.table.AchievementEntity
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.SanLiKaoShiAnswerActivity
import com.jallenia.drivingtest.ui.mine.viewmodel.ThreeExamScoresViewModel
import unnamed.ThemeUtils
import unnamed.toColor

class ThreeExamScoresActivity : BusinessBaseActivity<ThreeExamScoresViewModel, ActivityExamScoresBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_exam_scores

    override fun statusBarView(): View? = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.apply {
            toolbar.apply {
                ivBack.setOnClickListener { onBackClick(it) }
                tvTitle.text = "考试成绩"
                if (ThemeUtils.isWhiteTitleTheme()){
                    tvTitle.setTextColor(resources.getColor(R.color.white))
                    ivBack.setImageResource(R.drawable.ic_back_white)
                }
            }
            submitButton.setOnClickListener { onCloseClick(it) }
            retryButton.setOnClickListener { onStartPracticeClick(it) }
        }
        // Both requests start here. onStartPracticeClick later reads questionBankList, and if that
        // list is still null it passes on an empty question list.
        mViewModel.getScores()
        mViewModel.querySanLi()
    }

    override fun initDataObserver() {
        mViewModel.achievement.observe(this){
            showScores(it)
        }
    }

    private fun showScores(achievementEntity: AchievementEntity){
        mDataBinding.apply {

            // time is split as seconds, with days and whole hours dropped. For example, 3725 gives
            // 3725 % 3600 = 125, which shows as 2 minutes and 5 seconds.
            val minutes = achievementEntity.time % (24 * 3600) % 3600 / 60
            val seconds = achievementEntity.time % (24 * 3600) % 3600 % 60
            label1.text = "用时：${minutes}分${seconds}秒"
            // timeLabel gets the number left unanswered: total 100 with 85 correct and 10 wrong
            // gives 5. scoreValue gets the wrong count.
            timeLabel.text = (achievementEntity.total - achievementEntity.correctCount - achievementEntity.errorCount).toString()
            scoreValue.text= achievementEntity.errorCount.toString()
            // Each correct answer is worth 5 points. A score outside 0..100 leaves the score
            // label, dashboard, result styling and passLabel untouched.
            val scores = achievementEntity.correctCount * 5
            if (scores in 0..100) {
                label2.text =scores.toString()
                dashboard.setPercent(scores)
                // 90 is the pass mark: 18 correct gives 90 and passes, while 17 correct gives 85
                // and fails.
                if (scores >= 90) {
                    updateResultView(isPass = true)
                } else {
                    updateResultView(isPass = false)
                }

                // passLabel shows the total question count in the total theme and the score in the
                // score, green and white-title themes. Any other theme leaves it as laid out.
                if (ThemeUtils.isTotalTheme()){
                    passLabel.text = achievementEntity.total.toString()
                }else if (ThemeUtils.isScoreTheme() || ThemeUtils.isGreenTheme()){
                    passLabel.text = scores.toString()
                }else if (ThemeUtils.isWhiteTitleTheme()){
                    passLabel.text = scores.toString()
                }
            }
        }
    }
    private fun updateResultView(isPass: Boolean) {
        // The green theme keeps its icon and instead recolors label3 on a pass; every other theme
        // swaps the icon for pass or fail.
        if (isPass) {
           if (!ThemeUtils.isGreenTheme()) mDataBinding.thirdIcon.setImageResource(R.drawable.ic_exam_scores_60)
            mDataBinding.label3.text = "恭喜您，考试成绩合格！"
            if (ThemeUtils.isGreenTheme()) mDataBinding.label3.setTextColor(Color.parseColor("#00D88C"))
        } else {
            if (!ThemeUtils.isGreenTheme()) mDataBinding.thirdIcon.setImageResource(R.drawable.ic_exam_scores_59)
            mDataBinding.label3.text = "很遗憾，考试成绩不合格！"
        }
        // Only the white-title theme repaints the submit button gradient, green for a pass and red
        // for a fail. The ?. chain skips the repaint if shapeBuilder or a setter returns null.
        if (ThemeUtils.isWhiteTitleTheme()){
            mDataBinding.submitButton.shapeBuilder
                ?.run {
                    if (isPass){
                        setShapeGradientStartColor("#55E8A6".toColor())
                            ?.setShapeGradientEndColor("#53C88C".toColor())
                    }else {
                        setShapeGradientStartColor("#FF8989".toColor())
                            ?.setShapeGradientEndColor("#FF0001".toColor())
                    }
                }
                ?.into(mDataBinding.submitButton)
        }
    }

    private fun onStartPracticeClick(view: View) {

        // 获取数据源并准备传递给下一个 Activity
        val allQuestions = ArrayList<Int>()
        // Each tap draws a fresh random set of up to 20 questions, so a bank smaller than 20
        // yields all of it. Only the qid values are passed on.
        val list = mViewModel.questionBankList?.shuffled()?.take(20) ?: emptyList()
        list.forEachIndexed { index, question ->
            allQuestions.add(question.qid)
        }

        SanLiKaoShiAnswerActivity.startActivity(this,ExamTypeEnum.SAN_LI_KAO_SHI,
            "9_9_9_9_1",
            ArrayList(allQuestions),
            StageEnum.STAGE1
        )
        // Closing this screen means that backing out of the new test does not return to these
        // results.
        finish()
    }



    private fun onBackClick(view: View) {
        onBackPressed()
    }


    private fun onCloseClick(view: View) {
        finish()
    }

}
