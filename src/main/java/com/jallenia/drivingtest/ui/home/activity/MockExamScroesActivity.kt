/*
 * Shows the result of the latest mock exam for one stage: it reads the stage from the launch
 * intent, asks TranscriptsViewModel to load grades for that stage's subject, and redraws the score
 * widgets when the grades LiveData emits. updateList takes the first grade, formats its time as
 * minutes and seconds, and fills whichever score views the current theme uses. It also stores the
 * score and time so the share dialog can use them. onResume refreshes the avatar, nickname and day
 * count from UserInfoManager each time the screen returns. The other buttons open the transcripts,
 * VIP or VIP-programme screens, or close this one.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.obsadex.drivingtest.databinding.ActivityMockExamScroesBinding
import com.bumptech.glide.Glide
import com.jallenia.base.extension.toDate
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.GradeDetails
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.mine.activity.TranscriptsActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.drivingtest.ui.mine.viewmodel.TranscriptsViewModel
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.drivingtest.util.WXWrapper
import com.jallenia.drivingtest.view.MyDashboardView
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.color

class MockExamScroesActivity :
    BusinessBaseActivity<TranscriptsViewModel, ActivityMockExamScroesBinding>() {

    /**
     * The extra key "stageEnum" must match the key read in initView.
     */
    companion object Launcher {
        fun startActivity(context: Context, stageEnum: StageEnum) {
            val intent = Intent(context, MockExamScroesActivity::class.java).apply {
                putExtra("stageEnum", stageEnum)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Holds the share dialog so the share callback can dismiss it; it is cleared in onDestroy.
     */
    private var dialog: Dialog? = null
    /**
     * Cached copies of the last shown score and formatted time, passed to the share dialog. They
     * stay 0 and empty until grades arrive.
     */
    private var score = 0
    private var examTime = ""
    /**
     * Built on first use, which happens in the share callback, so screens that never share never
     * create it.
     */
    private val wxWrapper: WXWrapper by lazy {
        WXWrapper(requireContext())
    }

    override fun getLayoutId(): Int = R.layout.activity_mock_exam_scroes

    override fun statusBarView(): View = mDataBinding.titleBar.vStatusBar

    /**
     * 初始化观察者监听
     */
    override fun initDataObserver() {
        mViewModel.getGrades().observe(this) { updateList(it) }
    }

    override fun initView() {
        // A missing or wrong-typed extra falls back to STAGE1.
        val stageEnum = (intent?.getSerializableExtra("stageEnum") as? StageEnum) ?: StageEnum.STAGE1
        mViewModel.setStage(stageEnum)
        mDataBinding.titleBar.apply {
            ivBack.setOnClickListener { onBackClick() }
            tvRight.setOnClickListener { openTranscripts(stageEnum) }
            tvTitle.text = "考试成绩"
            tvRight.text = "成绩单"
            tvRight.visibility = View.VISIBLE
            when {
                ThemeUtils.isDarkTitleTheme() -> {
                    ivBack.setImageResource(R.drawable.icon_back_white)
                    tvTitle.setTextColor("#ffffff".color())
                    tvRight.setTextColor("#ffffff".color())

                }

                ThemeUtils.isProgressTheme() -> {
                    ivBack.setImageResource(R.drawable.icon_back_white)
                    tvTitle.setTextColor("#ffffff".color())
                    tvRight.setTextColor("#ffffff".color())
                }

                ThemeUtils.isBlueTheme() -> {

                }
            }
        }
        // Placeholder texts stay visible until updateList replaces them with real grade data.
        mDataBinding.tvTime.text = "用时："
        mDataBinding.tvPoint.text = "100"
        mDataBinding.tvIsPass.text = "及格"
        mDataBinding.tvToHoist.setOnClickListener { openVipProgramme() }
        mDataBinding.tvShare.setOnClickListener { showShareDialog() }
        mDataBinding.tvRemock.setOnClickListener { onCloseClick() }
        mDataBinding.tvQuickPass.setOnClickListener { openVipWithStage(stageEnum) }
        adStartFeed(mDataBinding.flAdContent)
        mDataBinding.titleBar.apply {

        }
        mViewModel.loadTranscripts(stageEnum.subject)
    }

    private fun openTranscripts(stageEnum: StageEnum) {
        TranscriptsActivity.startActivity(this, stageEnum)
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog = null
    }

    override fun onResume() {
        super.onResume()
        Glide.with(mDataBinding.ivAvatar)
            .load(UserInfoManager.getHeadImgUrl())
            .centerCrop()
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(mDataBinding.ivAvatar)
        mDataBinding.tvNickName.text = UserInfoManager.getDisplayName()
        // Milliseconds since the account's create time, turned into whole days plus one, so the
        // day of creation counts as day 1. For example, 36 hours gives 36/24 = 1, plus 1, so the
        // text reads "第2天".
        val scleTime = System.currentTimeMillis() - UserInfoManager.getCreateTime().toDate().time
        val scleDay = (scleTime / 1000 / 60/60/24)+1
        mDataBinding.tvTips.text = "陪伴您学车的第${scleDay}天"
    }

    private fun updateList(list: List<GradeDetails>) {
        // Only the first grade of the list is shown.
        val grade = list.first()
        val time = grade.using_time
        // using_time is treated as seconds. Taking the remainder by 86400 and then by 3600 keeps
        // the part within one hour, and div/rem 60 split it. For example, 1505 gives 25 and 5, so
        // the text reads "25分5秒".
        val second = time?.rem(86400)?.rem(3600)?.div(60)
        val third = time?.rem(86400)?.rem(3600)?.rem(60)
        mDataBinding.tvTime.text = "用时：${second}分${third}秒"
        val bulkAnswerScoreScoreScore = list.first().score
        val isSkinBlue = ThemeUtils.isBlueTheme()
        // Each theme fills its own widgets, which are looked up by id rather than through the
        // binding. Blue fills the dashboard, bar and text, progress fills the bar and text, and
        // dashboard fills only the dashboard.
        if (isSkinBlue) {
            mDataBinding.root.findViewById<MyDashboardView>(R.id.pb_dashboard).apply {
                setProgressBackground("#122C77EF".color())
                bulkAnswerScoreScoreScore?.let {
                    setPercent(it)
                    mDataBinding.root.findViewById<ProgressBar>(R.id.my_progress_scroes)
                        .progress = it
                    mDataBinding.root.findViewById<TextView>(R.id.tv_my_scroes)
                        .text = "${it}分"

                }
            }
        } else {
            when {
                ThemeUtils.isProgressTheme() -> {
                    bulkAnswerScoreScoreScore?.let {
                        mDataBinding.root.findViewById<ProgressBar>(R.id.my_progress_scroes)
                            .progress = it
                        mDataBinding.root.findViewById<TextView>(R.id.tv_my_scroes)
                            .text = "${it}分"

                    }
                }

                ThemeUtils.isDashboardTheme() -> {
                    mDataBinding.root.findViewById<MyDashboardView>(R.id.pb_dashboard).apply {
                        bulkAnswerScoreScoreScore?.let {
                            setPercent(it)
                        }
                    }
                }
            }
        }
        mDataBinding.tvPoint.text = bulkAnswerScoreScoreScore.toString()

        // A pass needs 90 to 100 inclusive, and a missing score counts as 0. So 90 shows 及格 and 89
        // shows 不及格.
        mDataBinding.tvIsPass.text = if ((bulkAnswerScoreScoreScore
                ?: 0) in 90..100
        ) "及格" else "不及格"
        score = bulkAnswerScoreScoreScore ?: 0
        examTime = "${second}分${third}秒"

    }

    private fun onBackClick() = onBackPressed()

    private fun openVipProgramme() {
        startActivity(Intent(requireContext(), VipProgrammeActivity::class.java))
    }

    private fun showShareDialog() {
        dialog = DialogHelper
            .showShareScoreDialog(
                requireActivity(),
                score,
                examTime
            ) { imageBitmap: Bitmap, isSession: Boolean ->
                lazyWxWrapper().shareImage(imageBitmap, isSession)
                // The share callback closes the dialog after handing the bitmap to WeChat;
                // isSession is passed through unchanged.
                dialog?.dismiss()

            }
    }

    private fun onCloseClick() = finish()

    private fun openVipWithStage(stageEnum: StageEnum) {
        VipActivity.startActivity(requireContext(), stageEnum)
    }

    private fun lazyWxWrapper(): WXWrapper {
        return wxWrapper
    }
}
