/*
 * Shows a practice hub for one exam stage. It reads the stage, bank id and question ids from the
 * launching intent and hands them to the view model. It then sets up the account badge, avatar,
 * city, car type and a themed toolbar. Each tile or button either starts AnswerActivity with ids
 * taken from the view model or from a cached shuffled order, or sends the user to the VIP, login,
 * wrong-question or collected-question screens. onResume re-reads the user's selections and asks
 * the view model to refresh, and initDataObserver turns its counts and accuracy into text and a
 * dashboard.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.obsadex.drivingtest.databinding.ActivitySequentialExerciseBinding
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.viewmodel.SequentialExerciseActivityViewModel
import com.jallenia.drivingtest.ui.login.activity.LoginActivity
import com.jallenia.drivingtest.ui.mine.activity.PersonActivity
import com.jallenia.drivingtest.ui.mine.activity.TranscriptsActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.drivingtest.view.MyDashboardView
import com.gyf.immersionbar.ImmersionBar
import unnamed.StageFormatter
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.getColor
import unnamed.toVisible

class SequentialExerciseActivity :
    AdBaseActivity<SequentialExerciseActivityViewModel, ActivitySequentialExerciseBinding>() {

    /**
     * Stays STAGE1 until initView reads the intent. The field, not the local copy made later, is
     * what the click listeners check for stage access and what the transcript button passes on.
     */
    private var stage = StageEnum.STAGE1

    override fun getLayoutId(): Int = R.layout.activity_sequential_exercise

    override fun initView() {
        // A missing extra, or one that is not a StageEnum, falls back to STAGE1, so a malformed
        // launch still shows a stage.
        stage = intent.getSerializableExtra(INTENT_KEY_STAGE_ENUM) as? StageEnum
            ?: StageEnum.STAGE1

        // A missing or non-list extra gives null, which is replaced by an empty list before
        // configure.
        val ids = intent.getSerializableExtra(KEY_IDS) as? List<Int>
        val bankId = intent.getStringExtra(KEY_BANK_ID).orEmpty()
        val stage = this.stage
        // configure must run before any click, because the listeners read stage, bankId, firstIds,
        // secondIds and examBankId from the view model, not from the intent.
        mViewModel.configure(stage, bankId, ids ?: emptyList())

        // The gradient endpoints for the login badge depend only on whether the green theme is
        // active versus any other theme.
        val color1 = if (ThemeUtils.isGreenStyle()) "#00D88C".getColor() else "#06BAFF".getColor()
        val color2 = if (ThemeUtils.isGreenStyle()) "#00C188".getColor() else "#2A7AF7".getColor()

        mDataBinding.tvLogin.toVisible()

        // Three states are checked in order. With no bound account the badge becomes a login
        // button with the theme gradient. A bound account with access to this stage gets the VIP
        // label and its own gradient. Anything else gets the plain label in the layout's default
        // style. A null shapeBuilder skips the restyle.
        if (!UserInfoManager.hasBoundAccount()) {
            mDataBinding.tvLogin.text = "登录"
            mDataBinding.tvLogin.setTextColor("#FFFFFF".getColor())
            mDataBinding.tvLogin.shapeBuilder
                ?.setShapeGradientStartColor(color1)
                ?.setShapeGradientEndColor(color2)
                ?.into(mDataBinding.tvLogin)
        } else if (UserInfoManager.hasStageAccess(stage)) {
            mDataBinding.tvLogin.text = "VIP用户"
            mDataBinding.tvLogin.setTextColor("#FFFFFF".getColor())
            mDataBinding.tvLogin.shapeBuilder
                ?.setShapeGradientStartColor("#FFDFA9".getColor())
                ?.setShapeGradientEndColor("#E8C482".getColor())
                ?.into(mDataBinding.tvLogin)
        } else {
            mDataBinding.tvLogin.text = "普通用户"
        }

        // The app logo serves as both placeholder and error image, so a bad or unloadable URL
        // still leaves an image in place.
        Glide.with(mDataBinding.ivAvatar)
            .load(UserInfoManager.getHeadImgUrl())
            .centerCrop()
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(mDataBinding.ivAvatar)

        val city = UserInfoManager.getSelectedCity()
        mDataBinding.tvCity.text = city.name
        mDataBinding.tvCarType.text = UserInfoManager.getSbjInfoType().title

        // Tapping the avatar reuses the badge's routing instead of duplicating it.
        mDataBinding.ivAvatar.setOnClickListener {
            mDataBinding.tvLogin.performClick()
        }
        mDataBinding.tvLogin.setOnClickListener {
            // With no bound account the user goes to login. A bound account with a forever
            // membership opens the personal page. Any other bound account opens the VIP screen for
            // the current stage.
            if (UserInfoManager.hasBoundAccount()) {
                if (UserInfoManager.hasForeverMember()) {
                    startActivity(Intent(requireContext(), PersonActivity::class.java))
                } else {
                    VipActivity.startActivity(this, mViewModel.stage)
                }
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }

        val titleBar = mDataBinding.toolbar
        stage?.let {
            titleBar.tvTitle.text = "${it.title}开始练习"
        }
        titleBar.ivBack.setOnClickListener {
            onBackPressed()
        }
        titleBar.tvRight.setOnClickListener {
            // Inside this listener, this still refers to the activity, so the stage read from the
            // intent is what gets passed.
            TranscriptsActivity.startActivity(this, this.stage)
        }
        titleBar.tvRight.text = "成绩单"
        titleBar.tvRight.toVisible()
        // Only the white, dark and pink themes change the toolbar, and other themes keep the
        // layout defaults. White and pink switch the title, right text and back icon to white,
        // while dark only requests a dark status-bar font.
        when {
            ThemeUtils.isWhiteStyle() -> {
                titleBar.tvTitle.setTextColor(resources.getColor(R.color.white))
                titleBar.tvRight.setTextColor(resources.getColor(R.color.white))
                titleBar.ivBack.setImageResource(R.drawable.ic_back_white)
            }

            ThemeUtils.isDarkStyle() -> {
                ImmersionBar.with(this).statusBarDarkFont(true).init()
            }

            ThemeUtils.isPinkStyle() -> {
                titleBar.tvTitle.setTextColor(resources.getColor(R.color.white))
                titleBar.tvRight.setTextColor(resources.getColor(R.color.white))
                titleBar.ivBack.setImageResource(R.drawable.ic_back_white)
            }
        }

        initListener()
    }

    /**
     * City and car type are read again from UserInfoManager on every resume, so choices made in
     * the screens opened from tvCity and tvCarType appear without recreating the activity.
     */
    override fun onResume() {
        super.onResume()
        mDataBinding.tvCity.text = UserInfoManager.getSelectedCity().name
        val type = UserInfoManager.getSbjInfoType()
        mDataBinding.tvCarType.text = type.title
        mViewModel.refresh()

        // The banner follows the current car type's category. The motorcycle category gets the
        // 100-question banner and every other category gets the 500-question one. The caption view
        // is looked up only under the pink theme.
        val examType = type.categoryId
        if (examType == CarTypeEnum.MOTORCYCLE.categoryId) {
            mDataBinding.ivBanner.setImageResource(R.drawable.icon_sbj_banner_100)
            if (ThemeUtils.isPinkStyle()) {
                mDataBinding.root.findViewById<TextView>(R.id.tv_exercise_wenan).text =
                    "本月精选100必考题"
            }
        } else {
            mDataBinding.ivBanner.setImageResource(R.drawable.icon_sbj_banner_500)
            if (ThemeUtils.isPinkStyle()) {
                mDataBinding.root.findViewById<TextView>(R.id.tv_exercise_wenan).text =
                    "本月精选500必考题"
            }
        }
    }

    private fun initListener() {
        mDataBinding.apply {
            tvCity.setOnClickListener {
                openChooseCity()
            }
            tvCarType.setOnClickListener {
                openConfigSelection()
            }
            // Sequential practice sends firstIds in their stored order together with the view
            // model's bankId.
            llSequentialPractice.setOnClickListener {
                AnswerActivity.startActivity(
                    context = this@SequentialExerciseActivity,
                    type = ExamTypeEnum.LIAN_XI,
                    bankId = mViewModel.bankId,
                    ids = ArrayList(mViewModel.firstIds),
                    stageEnum = mViewModel.stage
                )
            }
            llRandomPractice.setOnClickListener {
                // Stage 4 has its own cached random order, and every other stage shares a single
                // cache. The bank id here comes from StageFormatter rather than from the view
                // model.
                val sharedIds = if (mViewModel.stage == StageEnum.STAGE4) {
                    UserInfoManager.getRandomQidFour()
                } else {
                    UserInfoManager.getRandomQidOne()
                }
                val bankId = StageFormatter.formatBankId(mViewModel.stage)
                // The first tap saves a shuffled copy, and later taps reuse it even if firstIds
                // changes. For example, ids [1,2,3] might be saved as [3,1,2] and replayed in that
                // order. If firstIds is empty, an empty list is saved, so the next tap finds the
                // cache empty and shuffles again.
                val finalIds = if (sharedIds.isNullOrEmpty()) {
                    // Shuffle the ids once and cache that order for the stage
                    val copy = mViewModel.firstIds.toMutableList()
                    val randomIds = copy.shuffled().take(copy.size)
                    if (mViewModel.stage == StageEnum.STAGE4) {
                        UserInfoManager.saveRandomQidFour(randomIds)
                    } else {
                        UserInfoManager.saveRandomQidOne(randomIds)
                    }
                    randomIds
                } else {
                    sharedIds
                }
                AnswerActivity.startActivity(
                    context = this@SequentialExerciseActivity,
                    type = ExamTypeEnum.LIAN_XI,
                    bankId = bankId,
                    ids = ArrayList(finalIds),
                    stageEnum = mViewModel.stage
                )
            }
            // Without stage access this opens VIP. With access but no secondIds it does nothing.
            // Otherwise it opens answering with examBankId instead of bankId.
            layoutCollected.setOnClickListener {
                if (!UserInfoManager.hasStageAccess(stage)) {
                    VipActivity.startActivity(this@SequentialExerciseActivity, mViewModel.stage)
                    return@setOnClickListener
                }
                if (mViewModel.secondIds.isEmpty()) return@setOnClickListener
                AnswerActivity.startActivity(
                    context = this@SequentialExerciseActivity,
                    type = ExamTypeEnum.LIAN_XI,
                    bankId = mViewModel.examBankId,
                    ids = ArrayList(mViewModel.secondIds),
                    stageEnum = mViewModel.stage
                )
            }
            // The start button and the banner repeat the access check and then delegate to
            // layoutCollected, which checks access again and applies the empty-list guard.
            btnStartPractice.setOnClickListener {
                if (!UserInfoManager.hasStageAccess(stage)) {
                    VipActivity.startActivity(this@SequentialExerciseActivity, mViewModel.stage)
                    return@setOnClickListener
                }
                layoutCollected.performClick()
            }
            ivBanner.setOnClickListener {
                if (!UserInfoManager.hasStageAccess(stage)) {
                    VipActivity.startActivity(this@SequentialExerciseActivity, mViewModel.stage)
                    return@setOnClickListener
                }
                layoutCollected.performClick()
            }
            llWrong.setOnClickListener {
                openWrongQuestions()
            }
            llCollect.setOnClickListener {
                openCollectedQuestions()
            }
        }
    }

    private fun openWrongQuestions() {
        // true opens the wrong-question list, and false (below) opens the collected list, both
        // scoped to the current stage.
        WrongAndCollectActivity.startActivity(requireContext(), true, mViewModel.stage)
    }

    private fun openCollectedQuestions() {
        WrongAndCollectActivity.startActivity(requireContext(), false, mViewModel.stage)
    }

    private fun openChooseCity() {
        startActivity(Intent(requireContext(), ChooseCityActivity::class.java))
    }

    private fun openConfigSelection() {
        val intent = Intent(this, ConfigurationSelectionActivity::class.java)
        // The launch carries FROM_SELECT set to true.
        intent.putExtra("FROM_SELECT", true)
        startActivity(intent)
    }

    override fun initDataObserver() {
        // Each LiveData writes its value as a plain number into its own text view, so the labels
        // update whenever refresh posts new values.
        mViewModel.remainingCount.observe(this) { total ->
            mDataBinding.tvTotalCount.text = total.toString()
        }
        mViewModel.answeredCount.observe(this) { wrong ->
            mDataBinding.tvWrongCount.text = wrong.toString()
        }
        mViewModel.collectCount.observe(this) { done ->
            mDataBinding.tvDoneCount.text = done.toString()
        }
        // The text keeps the raw value with a percent sign. The dashboard, used only in the dark
        // and pink layouts, receives toInt, so a fractional rate such as 87.9 appears as 87.
        mViewModel.answerRate.observe(this) { accuracy ->
            mDataBinding.tvAccuracy.text = "${accuracy}%"
            if (ThemeUtils.isDarkStyle()) {
                val mDashboardView = mDataBinding.root.findViewById<MyDashboardView>(R.id.pb_dashboard)
                mDashboardView.setProgressBackground("#122C77EF".getColor())
                mDashboardView.setPercent(accuracy.toInt())
            } else if (ThemeUtils.isPinkStyle()) {
                val mDashboardView = mDataBinding.root.findViewById<MyDashboardView>(R.id.pb_dashboard)
                mDashboardView.setProgressBackground("#122C77EF".getColor())
                mDashboardView.setPercent(accuracy.toInt())
            }
        }
    }

    /**
     * The extra keys are private, so callers must launch through startActivity here for initView
     * to find the values.
     */
    companion object {
        private const val INTENT_KEY_STAGE_ENUM = "INTENT_KEY_STAGE_ENUM"
        private const val KEY_IDS = "ids"
        private const val KEY_BANK_ID = "bankId"

        fun startActivity(
            context: Context,
            stageEnum: StageEnum,
            bankId: String,
            ids: List<Int>
        ) {
            val intent = Intent(context, SequentialExerciseActivity::class.java).apply {
                putExtra(INTENT_KEY_STAGE_ENUM, stageEnum)
                // ids is copied into an ArrayList so it can go in as a Serializable, matching the
                // getSerializableExtra read in initView.
                putExtra(KEY_IDS, ArrayList(ids))
                putExtra(KEY_BANK_ID, bankId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The toolbar's vStatusBar is given to the base class as the status-bar view, and
     * statusBarIsDark returns false for every theme, while the dark theme separately requests a
     * dark font through ImmersionBar in initView.
     */
    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar
    override fun statusBarIsDark(): Boolean = false
}
