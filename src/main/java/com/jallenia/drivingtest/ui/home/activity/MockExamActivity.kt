/*
 * Shows the mock-exam landing screen for one exam stage. It reads the stage from the launch
 * intent, hands it to MockExamActivityViewModel, and wires buttons that start or resume an exam,
 * open practice, change city or licence type, and route to the login, profile or VIP pages. On
 * each resume, refreshUserInfo re-reads the account, avatar, city and licence type and picks one
 * of two label builders for tv1 to tv5, then the view model reloads its counts and data. The
 * pass-rate observer updates the percentage text and, in the dashboard themes, the MyDashboardView
 * gauge.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.obsadex.drivingtest.databinding.ActivityMockExamBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.viewmodel.MockExamActivityViewModel
import com.jallenia.drivingtest.ui.login.activity.LoginActivity
import com.jallenia.drivingtest.ui.mine.activity.PersonActivity
import com.jallenia.drivingtest.ui.mine.activity.TranscriptsActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.drivingtest.view.MyDashboardView
import com.gyf.immersionbar.ImmersionBar
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.appendSpan
import unnamed.span
import unnamed.toColor
import unnamed.visible

/**
 * The generic arguments set the types of mViewModel and mDataBinding, both of which come from
 * AdBaseActivity.
 */
class MockExamActivity : AdBaseActivity<MockExamActivityViewModel, ActivityMockExamBinding>() {
    companion object {
        /**
         * The extra key must match the one initView reads, or the screen falls back to STAGE1.
         */
        fun startActivity(context: Context, stageEnum: StageEnum) {
            val intent = Intent(context, MockExamActivity::class.java)
            intent.putExtra("INTENT_KEY_STAGE_ENUM", stageEnum)
            context.startActivity(intent)
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.titleBar.vStatusBar
    }

    /**
     * Reports false to the base class; the dashboard dark-font theme separately switches the
     * status bar to dark font in initView.
     */
    override fun statusBarIsDark(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mock_exam
    }

    override fun initView() {
        // A missing extra, or one that is not a StageEnum, falls back to STAGE1, so stage is never
        // null; every click listener below captures it.
        val stage = intent.getSerializableExtra("INTENT_KEY_STAGE_ENUM").run {
            if (this is StageEnum) this else StageEnum.STAGE1
        }
        // This is set first so that later view-model calls such as stageKey and getStage use this
        // stage.
        mViewModel.setStage(stage)
        mDataBinding.llTab1.setOnClickListener {
            //开始模拟考试
            val quesIds = mViewModel.idsLiveData.value ?: arrayListOf()
            // If no question ids are loaded yet, or the list is empty, the click is ignored.
            if (quesIds.isEmpty()) return@setOnClickListener
            // A null saved time means no exam is in progress, so a fresh exam starts; otherwise a
            // dialog offers to resume or abandon it.
            mViewModel.getSaveExamTime {
                if (it == null) {
                    //跳到开始考试页面
                    AnswerActivity.startActivity(
                        this,
                        ExamTypeEnum.KAO_SHI,
                        mViewModel.stageKey,
                        ArrayList(quesIds),
                        stage
                    )
                } else {
                    // The answered count sbjCount goes to the dialog alongside the total number of
                    // question ids.
                    mViewModel.getAnswerSbjCount { sbjCount ->
                        //格式化为 分:秒
                        val diffTime = it.time
                        // Treating the saved value as seconds, the modulo chain keeps only the
                        // part below one hour. For 3725, 3725 % 3600 = 125, giving minute 2 and
                        // second 5, which shows as 2:05 once seconds under ten are zero-padded.
                        val minute = diffTime % 86400 % 3600 / 60
                        val second = diffTime % 86400 % 3600 % 60
                        val diffString =
                            StringBuilder(
                                "${minute}:${
                                    if (second < 10) "0" else ""
                                }${second}")
                        DialogHelper.showExamTipDialog(
                            this,
                            "放弃本次考试",
                            "继续答题",
                            sbjCount,
                            quesIds.size,
                            diffString.toString(),
                            {
                                // On abandon, the saved time is cleared first, and only in that
                                // callback are the question ids reloaded, so the reload does not
                                // race the clearing.
                                mViewModel.clearSaveExamTime {
                                    mViewModel.loadIds()
                                }
                            },
                            {
                                // On continue, AnswerActivity reopens in exam mode with the same
                                // ids and stage that a fresh start would use.
                                AnswerActivity.startActivity(
                                    this,
                                    ExamTypeEnum.KAO_SHI,
                                    mViewModel.stageKey,
                                    ArrayList(quesIds),
                                    stage
                                )
                            },
                            {},
                            false,
                            null
                        )
                    }

                }
            }

        }

        //做题按钮
        mDataBinding.llTab2.setOnClickListener {
            // Practice also opens for the stage read from the intent, not one re-read from the
            // view model.
            MustDoActivity.startActivity(requireContext(), stage)
        }

        //切换城市
        mDataBinding.tvLocation.setOnClickListener {
            startActivity(Intent(requireContext(), ChooseCityActivity::class.java))
        }

        //切换驾照类型
        mDataBinding.tvCarType.setOnClickListener {
            // FROM_SELECT marks that the configuration screen was opened from here rather than
            // from first-time setup.
            startActivity(Intent(this, ConfigurationSelectionActivity::class.java).apply {
                putExtra("FROM_SELECT", true)
            })
        }

        //头像
        mDataBinding.ivHead.setOnClickListener {
            // Tapping the avatar reuses the login button's routing.
            mDataBinding.tvLogin.performClick()
        }

        //登录
        mDataBinding.tvLogin.setOnClickListener {
            // Unbound accounts go to login. Bound accounts go to the profile only with a permanent
            // membership, and otherwise to the VIP page for the current stage.
            if (UserInfoManager.hasBoundAccount()) {
                if (UserInfoManager.hasForeverMember()) {
                    startActivity(Intent(requireContext(), PersonActivity::class.java))
                } else {
                    VipActivity.startActivity(this, mViewModel.getStage())
                }
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }

        mDataBinding.titleBar.run {
            tvTitle.text = "${stage.title}模拟考试"
            tvRight.setOnClickListener {
                TranscriptsActivity.startActivity(this@MockExamActivity, stage)
            }
            ivBack.setOnClickListener {
                onBackPressed()
            }
            tvRight.visibility = View.VISIBLE
            tvRight.text = "成绩单"

            // Only the two white-title themes recolour the title, right text and back icon. The
            // dashboard dark-font theme instead switches the status bar to dark icons, and any
            // other theme keeps the layout's defaults.
            if (ThemeUtils.isWhiteTitleTheme()) {
                tvTitle.setTextColor(resources.getColor(R.color.white))
                tvRight.setTextColor(resources.getColor(R.color.white))
                ivBack.setImageResource(R.drawable.ic_back_white)
            } else if (ThemeUtils.isDashboardDarkFontTheme()) {
                ImmersionBar.with(this@MockExamActivity).statusBarDarkFont(true).init()
            } else if (ThemeUtils.isDashboardWhiteTitleTheme()) {
                tvTitle.setTextColor(resources.getColor(R.color.white))
                tvRight.setTextColor(resources.getColor(R.color.white))
                ivBack.setImageResource(R.drawable.ic_back_white)
            }
        }

    }

    /**
     * Runs on every return to the screen, so changes to login, VIP, city or licence type made in
     * the pages opened above are shown.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        mViewModel.loadAnswerAndExamCounts()
        mViewModel.refresh()
    }

    override fun initDataObserver() {
        mViewModel.passRateLiveData.observe(this) {
            // The text gets the raw value with a percent sign, while the gauge receives it
            // converted with toInt.
            mDataBinding.tvPassRate.text = "$it%"
            if (ThemeUtils.isDashboardDarkFontTheme()) {
                val progressView =
                    mDataBinding.root.findViewById<MyDashboardView>(R.id.pb_dashboard)
                progressView.setProgressBackground("#122C77EF".toColor())
                progressView.setPercent(it.toInt())
            } else if (ThemeUtils.isDashboardWhiteTitleTheme()) {
                val progressView =
                    mDataBinding.root.findViewById<MyDashboardView>(R.id.pb_dashboard)
                progressView.setProgressBackground("#122C77EF".toColor())
                progressView.setPercent(it.toInt())
            }
        }
    }

    /**
     * These are the motorcycle labels: tv1 and tv2 are built inline with grey captions and darker
     * values, and tv3 to tv5 come from shared span definitions.
     */
    private fun bindStageLabels() {
        mDataBinding.tv1.text = span {
            appendSpan("考试类型：") { color("#666666".toColor()) }
            appendSpan(" ${CarTypeEnum.MOTORCYCLE.title}(${CarTypeEnum.MOTORCYCLE.licensePlate})") {
                color("#333333".toColor())
            }
        }
        mDataBinding.tv2.text = span {
            appendSpan("考试标准：") { color("#666666".toColor()) }
            val spanStr = "45分钟，50题"
            appendSpan(spanStr) { color("#333333".toColor()) }
        }
        mDataBinding.tv3.text = span(PassStandardSpans)
        mDataBinding.tv4.text = span(QuestionRuleSpans)
        mDataBinding.tv5.text = span(ScoringRuleSpans)
    }

    /**
     * Used for the other licence types; only tv1 depends on carType.
     */
    private fun bindCarTypeLabels(carType: CarTypeEnum) {
        mDataBinding.tv1.text = span(ExamTypeSpans(carType))
        mDataBinding.tv2.text = span(ExamStandardSpans)
        mDataBinding.tv3.text = span(ExamPassStandardSpans)
        mDataBinding.tv4.text = span(QuestionStandardSpans)
        mDataBinding.tv5.text = span(ScoringPenaltySpans)
    }

    private fun refreshUserInfo() {
        mDataBinding.tvLogin.visible()
        val vipStartColor =
            if (ThemeUtils.isGreenTheme()) Color.parseColor("#2CE590") else "#06BAFF".toColor()
        val vipEndColor =
            if (ThemeUtils.isGreenTheme()) Color.parseColor("#21C17C") else "#2A7AF7".toColor()
        if (!UserInfoManager.hasBoundAccount()) {
            //未登录
            mDataBinding.tvLogin.text = "登录"
            mDataBinding.tvLogin.setTextColor("#FFFFFF".toColor())
            // If shapeBuilder is null, the gradient is skipped and only the text and its colour
            // change.
            mDataBinding.tvLogin.shapeBuilder?.run {
                this.setShapeGradientStartColor(vipStartColor)?.setShapeGradientEndColor(vipEndColor)?.into(mDataBinding.tvLogin)
            }
        } else {
            // VIP status is checked per stage, so the same user can show as VIP on one stage and
            // as a regular user on another.
            if (UserInfoManager.hasStageAccess(mViewModel.getStage())) {
                //登录且是vip
                mDataBinding.tvLogin.text = "VIP用户"
                mDataBinding.tvLogin.setTextColor("#FFFFFF".toColor())
                mDataBinding.tvLogin.shapeBuilder?.run {
                    this.setShapeGradientStartColor(vipStartColor)?.setShapeGradientEndColor(vipEndColor)?.into(mDataBinding.tvLogin)
                }
            } else {
                //登陆普通用户
                mDataBinding.tvLogin.text = "普通用户"
            }
        }

        val headUrl = UserInfoManager.getHeadImgUrl()
        // The app logo shows while the avatar loads and also replaces it if loading fails; the
        // image is centre-cropped and given rounded corners of radius 50 pixels.
        Glide.with(mDataBinding.ivHead).load(headUrl).centerCrop()
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .apply(RequestOptions().transform(RoundedCorners(50)))
            .into(mDataBinding.ivHead)

        val cityDto = UserInfoManager.getSelectedCity()
        val sbjInfoTypeEnum = UserInfoManager.getSbjInfoType()

        mDataBinding.tvLocation.text = cityDto.name
        mDataBinding.tvCarType.text = sbjInfoTypeEnum.title

        // Trolley, goods-train and opponent-field types share bindCarTypeLabels, and motorcycle
        // uses bindStageLabels. For any other type, tv1 to tv5 keep whatever text they last had.
        when (sbjInfoTypeEnum) {
            CarTypeEnum.TROLLEY -> {
                bindCarTypeLabels(sbjInfoTypeEnum)
            }

            CarTypeEnum.MOTORCYCLE -> {
                bindStageLabels()
            }

            CarTypeEnum.GOODS_TRAIN -> {
                bindCarTypeLabels(sbjInfoTypeEnum)
            }

            CarTypeEnum.OPPONENT_FIELD -> {
                bindCarTypeLabels(sbjInfoTypeEnum)
            }

            else -> {}
        }

        mDataBinding.tvLocation.text = cityDto.name
        mDataBinding.tvCarType.text = sbjInfoTypeEnum.title
    }
}
