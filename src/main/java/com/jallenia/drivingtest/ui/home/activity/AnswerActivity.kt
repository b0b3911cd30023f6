/*
 * Steps through a list of question ids in a ViewPager2, one AnswerFragment per id, in either
 * practice (LIAN_XI) or mock exam (KAO_SHI) mode. initView reads the intent extras and passes them
 * to the view model's initExam. It then loads the saved exam time, configures the header for the
 * mode, wires the buttons and starts the data loads. initDataObserver rebuilds the pager when the
 * id list arrives and keeps the page index, favourite icon, counters and mode tabs in step with
 * the view model's LiveData. In exam mode a countdown in lifecycleScope keeps remainingTime
 * current; the submit and back paths stop it and save that value before showing results or a leave
 * dialog.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.drivingtest.databinding.ActivityAnswerBinding
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.listener.SQFeedAdListener
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.dialog.BottomSheetSbjMenu
import com.jallenia.drivingtest.ui.home.fragment.AnswerFragment
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.util.ScoreCalculator
import com.jallenia.drivingtest.util.setOnClickDelayListener
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Job
import unnamed.ColorHelper
import unnamed.countDown
import unnamed.DrawableHelper
import unnamed.ThemeUtils
import unnamed.ViewVisibilityUtils

class AnswerActivity : AdBaseActivity<AnswerActivityViewModel, ActivityAnswerBinding>() {

    /**
     * Holds the loaded feed ad. loadFeedAd returns early while this is non-null, so one ad is kept
     * until resetFeedAd clears it.
     */
    private var feedAd: TTFeedAd? = null
    /**
     * Seconds left in the mock exam. It is set from the saved time, then rewritten on every
     * countdown tick. It is compared with getKaoShiDuration to tell whether the exam has started.
     */
    internal var remainingTime: Long = 0L
    fun setFeedAd(feedAd: TTFeedAd?) {
        this.feedAd = feedAd
    }

    fun getFeedAd(): TTFeedAd? {
        return feedAd
    }


    /**
     * The cast is unchecked, so a T that differs from the real view model type only fails, with a
     * ClassCastException, where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T> getViewModel(): T = mViewModel as T

    /**
     * Gives callers the base back behaviour without the KAO_SHI check in the onBackPressed
     * override below.
     */
    internal fun callSuperOnBackPressed() = super.onBackPressed()

    /**
     * Runs the same handler as tapping next, including the exam error-limit check.
     */
    fun performNextClick() {
        mDataBinding.btnNext.performClick()
    }

    private var checkMode: Boolean = false
    fun setCheckMode(mode: Boolean) {
        this.checkMode = mode
    }

    fun isCheckMode(): Boolean {
        return this.checkMode
    }

    /**
     * Cancelled before the time is saved on submit and on back, so no later tick changes
     * remainingTime after it has been stored.
     */
    internal var countdownJob: Job? = null
    /**
     * Updated in onPageSelected and passed to the question menu sheet as its initial position.
     */
    internal var currentPage = 0

    /**
     * String id of the question on screen; it stays "0" until a page is selected. It is compared
     * with each collected id's toString() to set the favourite icon.
     */
    internal var currentId = "0"

    companion object Starter {
        /**
         * The extra keys must match those read in initView. ids goes in as an ArrayList, which is
         * Serializable, and is read back with getSerializableExtra as a List<Int>.
         */
        fun startActivity(
            context: Context,
            type: ExamTypeEnum,
            bankId: String,
            ids: ArrayList<Int>,
            stageEnum: StageEnum
        ) {
            val intent = Intent(context, AnswerActivity::class.java)
            intent.putExtra("EXAM_TYPE", type)
            intent.putExtra("ids", ids)
            intent.putExtra("bankId", bankId)
            intent.putExtra("stageEnum", stageEnum)
            context.startActivity(intent)
        }
    }

    /**
     * Loads only in KAO_SHI mode and only when no ad is held; onSingleLoaded stores the ad, which
     * also blocks any further loads.
     */
    private fun loadFeedAd() {
        if (mViewModel.getExamType() != ExamTypeEnum.KAO_SHI)
            return
        if (feedAd != null)
            return
        adStartFeed(mDataBinding.flAd, object : SQFeedAdListener {
            override fun onSingleLoaded(ad: TTFeedAd) {
                setFeedAd(ad)
            }
        }, "", false)
    }

    /**
     * The ad must be cleared first because loadFeedAd does nothing while one is held.
     */
    internal fun resetFeedAd() {
        feedAd = null
        loadFeedAd()
    }

    /**
     * The !! calls throw if the exam type is unset, so initExam must already have run. This is
     * called from the saved-time callback in initView.
     */
    internal fun configureByExamType() {

        when (mViewModel!!.getExamType()!!) {
            ExamTypeEnum.LIAN_XI -> { // 练习模式

                mDataBinding.apply {


                    ViewVisibilityUtils.visible(llMode)
                    ViewVisibilityUtils.gone(tvCountdown)
                    ViewVisibilityUtils.gone(tvSubmit)
                }


            }

            ExamTypeEnum.KAO_SHI -> { // 模拟考试模式

                mDataBinding.apply {

                    ViewVisibilityUtils.gone(llMode)
                    ViewVisibilityUtils.visible(tvCountdown)
                    ViewVisibilityUtils.visible(tvSubmit)


                    // The countdown runs only with time left; with zero or less the label is fixed
                    // at 0:00.
                    if (remainingTime > 0) {
                        // Only minutes and seconds are shown, and the minutes are taken modulo
                        // 3600. For example, 125 gives min 2 and second 5, and the second is
                        // padded to "倒计时2:05".
                        countdownJob = remainingTime.countDown(
                            onTick = { seconds ->
                                remainingTime = seconds
                                val day: Long = seconds / (24 * 60 * 60)
                                val hour = seconds % (24 * 60 * 60) / (60 * 60)
                                val min = seconds % (60 * 60) / 60
                                val second = seconds % 60
                                if (second < 10L)
                                    tvCountdown.setText("倒计时${min}:0${second}")
                                else
                                    tvCountdown.setText("倒计时${min}:${second}")
                                if (seconds <= 0) {
                                    // When the countdown reaches zero, the submit handler runs: it
                                    // saves the time and requests the results.
                                    tvSubmit.performClick()
                                }
                            },
                            onFinish = { },
                            scope = lifecycleScope
                        )
                    } else {
                        tvCountdown.setText("倒计时0:00")
                    }
                }


            }

            else -> {}
        }

    }

    override fun getLayoutId() = R.layout.activity_answer

    override fun initView() {

        ImmersionBar.with(this)
            .titleBar(findViewById<View>(R.id.rl_toolbar))
            .statusBarDarkFont(true)
            .init()

        // Missing or wrongly typed extras fall back to LIAN_XI, STAGE1, an empty bank id and an
        // empty id list.
        val examType =
            intent?.getSerializableExtra("EXAM_TYPE") as? ExamTypeEnum ?: ExamTypeEnum.LIAN_XI
        val stageEnum = intent?.getSerializableExtra("stageEnum") as? StageEnum ?: StageEnum.STAGE1
        val bankId = intent?.getStringExtra("bankId") ?: ""
        val ids = intent?.getSerializableExtra("ids") as? List<Int> ?: emptyList();
        mViewModel.initExam(bankId, ids, examType, stageEnum) // 设置一个入口初始化ViewModel

        //获取本地保存的考试时间
        mViewModel.getSaveExamTime {
            // The saved time arrives in a callback. If an exam has no time left it is submitted at
            // once. The header is set up only after this, so before then it shows the layout's
            // default state.
            remainingTime = it
            if (remainingTime <= 0 && examType == ExamTypeEnum.KAO_SHI) {
                mDataBinding.tvSubmit.performClick()
            }
            configureByExamType()
        }




        mDataBinding.apply {

            ivBack.setOnClickListener {
                onBackPressed()
            }
            // The two mode tabs write true or false to the view model's loading value. The
            // getLoading observer then restyles both tabs.
            tvAnswerMode.setOnClickListener {
                mViewModel.setLoading(true)

            }

            tvReciteMode.setOnClickListener {
                mViewModel.setLoading(false)
            }


            // Previous is hidden on the first page and next is hidden on the last, so these
            // normally stay within the pager's range.
            btnPrevious.setOnClickListener {
                viewPager.currentItem = viewPager.currentItem - 1
            }

            // After the page moves, an unsubmitted exam fetches its wrong-answer count. Once that
            // count is above the stage's allowance, the paper is submitted early. For example,
            // with an allowance of 10, the 11th error submits.
            btnNext.setOnClickListener {
                viewPager.currentItem = viewPager.currentItem + 1
                if (mViewModel.getExamType() == ExamTypeEnum.KAO_SHI && !mViewModel.isPaperSubmitted()) {
                    mViewModel.getAnswerErrorSbjCount {
                        if (it > ScoreCalculator.getErrorAllowance(mViewModel.getStage())) {
                            tvSubmit.performClick()
                        }
                    }
                }
            }

            // Sends 1 when the icon is not selected and 0 when it is; a non-numeric currentId is
            // sent as 0. The icon itself changes only through the getCollectIds observer.
            ivCollect.setOnClickListener {
                val id = currentId.toIntOrNull()
                mViewModel.collectQuestion(id ?: 0, if (!ivCollect.isSelected) 1 else 0)

            }

            // The menu list stays null until the load started by getMenu finishes; until then a
            // toast is shown instead of the sheet.
            tvMenu.setOnClickDelayListener {
                if (mViewModel.getMenuList().value == null) {
                    ToastUtil.showShort("加载中，请稍后...")
                    return@setOnClickDelayListener
                }
                BottomSheetSbjMenu(
                    bankId = mViewModel.getBankId(),
                    list = mViewModel.getMenuList().value!!,
                    hideFavorite = false,
                    initialPosition = currentPage
                ).apply {
                    show(supportFragmentManager, BottomSheetSbjMenu::class.java.simpleName)
                    setListener(SbjMenuListener(mDataBinding, this@AnswerActivity))
                }
            }



            // Submitting is refused while remainingTime still equals the full exam duration.
            // Otherwise the countdown stops first so the saved value is final, and results are
            // requested only after the save succeeds.
            tvSubmit.setOnClickListener {
                if (mViewModel.getKaoShiDuration() == remainingTime) {
                    ToastUtil.showShort("请前往做题")
                    return@setOnClickListener
                }
                countdownJob?.cancel()

                mViewModel.saveExamTime(
                    remainingTime,
                    saveSuccess = {
                        mViewModel.getAnswerSbjResult(ShowResultAction(stageEnum, this@AnswerActivity))
                    }
                )
            }

        }

        // Starts the loads whose results reach the screen through the observers in
        // initDataObserver.
        mViewModel.getList()
        mViewModel.getMenu()
        mViewModel.getCollectList()
        loadFeedAd()

    }

    override fun initDataObserver() {
        // Each new id list replaces the adapter. The pager gets one page per id, each page an
        // AnswerFragment created for that id.
        mViewModel.getSbjIdStrings().observe(this) { sbjIdString ->
            mDataBinding.viewPager.adapter =
                object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                    override fun getItemCount(): Int {
                        return sbjIdString.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        return AnswerFragment.newInstance(
                            sbjIdString[position]
                        )
                    }
                }
            mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {


                // Records the page and its id, tells the view model, and recomputes the favourite
                // icon from the current collect ids. It also updates the counter: position 2 of 50
                // shows "3/50". It then sets previous/next visibility.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    currentPage = position
                    this@AnswerActivity.currentId = sbjIdString[position]
                    mViewModel.onSbjChanged(
                        sbjIdString[position],
                        this@AnswerActivity
                    )

                    val collectIds = mViewModel.getCollectIds().value
                    mDataBinding.ivCollect.setSelected(false)


                    // Each collected Int is compared as text, so 12 matches a currentId of "12".
                    collectIds?.forEach {
                        if (it.toString()
                                .equals(other = currentId)
                        ) {
                            mDataBinding.ivCollect.setSelected(true)
                        }
                    }

                    // 更新UI与逻辑
                    if (!ThemeUtils.isTextColorTabTheme()) {
                        mDataBinding.tvMenu.text =
                            (position + 1).toString() + "/" + sbjIdString.size

                    }

                    // 更新前一项/后一项按钮状态
                    if (position == 0) {
                        // With a single-question list, position 0 takes this branch, so next stays
                        // visible even though it is also the last page.
                        ViewVisibilityUtils.invisible(mDataBinding.btnPrevious)
                        ViewVisibilityUtils.visible(mDataBinding.btnNext)
                    } else if (position == sbjIdString.size - 1) {
                        ViewVisibilityUtils.visible(mDataBinding.btnPrevious)
                        ViewVisibilityUtils.invisible(mDataBinding.btnNext)
                    } else {
                        ViewVisibilityUtils.visible(mDataBinding.btnPrevious)
                        ViewVisibilityUtils.visible(mDataBinding.btnNext)
                    }


                }
            }
            )
            if (!ThemeUtils.isTextColorTabTheme()) {
                // Sets the counter text before any page has been selected.
                mDataBinding.tvMenu.text = "1/" + sbjIdString.size
            }
        }

        mViewModel.getCurrentIndex().observe(this) {
            // The jump to the requested index happens 200 ms later and without smooth scrolling.
            mDataBinding.viewPager.postDelayed({
                mDataBinding.viewPager.setCurrentItem(it, false)
            }, 200)
        }

        // true styles the answer-mode tab as selected and false styles the recite tab. The theme
        // checks pick one of four styles: text colour, text size, gradient, or solid background.
        mViewModel.getLoading().observe(this) {
            mDataBinding.apply {
                if (ThemeUtils.isTextColorTabTheme()) {

                    if (it) {
                        tvAnswerMode.setTextColor(ColorHelper.parseColor("#333333"))
                        DrawableHelper.applySelected(tvAnswerMode)
                        tvReciteMode.setTextColor(ColorHelper.parseColor("#7D787F"))
                        DrawableHelper.applyUnselected(tvReciteMode)
                    } else {
                        DrawableHelper.applyUnselected(tvAnswerMode)
                        tvReciteMode.setTextColor(ColorHelper.parseColor("#333333"))
                        tvAnswerMode.setTextColor(ColorHelper.parseColor("#7D787F"))
                        DrawableHelper.applySelected(tvReciteMode)
                    }

                } else if (ThemeUtils.isTextSizeTabTheme()) {
                    if (it) {
                        tvAnswerMode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                        DrawableHelper.applySelected(tvAnswerMode)
                        tvReciteMode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                        DrawableHelper.applyUnselected(tvReciteMode)
                    } else {
                        tvAnswerMode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                        DrawableHelper.applyUnselected(tvAnswerMode)
                        tvReciteMode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                        DrawableHelper.applySelected(tvReciteMode)
                    }

                } else if (ThemeUtils.isGradientTabTheme()) {

                    if (it) {

                        tvAnswerMode.shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#00C188"))?.setShapeGradientEndColor(Color.parseColor("#00D88C"))
                            ?.into(tvAnswerMode)
                        tvReciteMode.shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#F7F7F7"))?.setShapeGradientEndColor(Color.parseColor("#F7F7F7"))
                            ?.into(tvReciteMode)
                        tvAnswerMode.setTextColor(ColorHelper.parseColor("#ffffff"))
                        tvReciteMode.setTextColor(ColorHelper.parseColor("#666666"))

                    } else {

                        tvReciteMode.shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#00C188"))?.setShapeGradientEndColor(Color.parseColor("#00D88C"))
                            ?.into(tvReciteMode)
                        tvAnswerMode.shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#F7F7F7"))?.setShapeGradientEndColor(Color.parseColor("#F7F7F7"))
                            ?.into(tvAnswerMode)
                        tvReciteMode.setTextColor(ColorHelper.parseColor("#ffffff"))
                        tvAnswerMode.setTextColor(ColorHelper.parseColor("#666666"))

                    }


                } else {
                    if (it) {
                        tvAnswerMode.shapeBuilder?.setShapeSolidColor(ColorHelper.parseColor("#ffffff"))?.into(tvAnswerMode)
                        tvReciteMode.shapeBuilder?.setShapeSolidColor(ColorHelper.parseColor("#F7F7F7"))?.into(tvReciteMode)
                        tvAnswerMode.setTextColor(ColorHelper.parseColor("#1E1E35"))
                        tvReciteMode.setTextColor(ColorHelper.parseColor("#666666"))
                    } else {
                        tvReciteMode.shapeBuilder?.setShapeSolidColor(ColorHelper.parseColor("#ffffff"))?.into(tvReciteMode)
                        tvAnswerMode.shapeBuilder?.setShapeSolidColor(ColorHelper.parseColor("#F7F7F7"))?.into(tvAnswerMode)
                        tvReciteMode.setTextColor(ColorHelper.parseColor("#1E1E35"))
                        tvAnswerMode.setTextColor(ColorHelper.parseColor("#666666"))
                    }

                }
            }


        }


        // Refreshes the favourite icon whenever the collected ids change, for example after the
        // collect toggle.
        mViewModel.getCollectIds().observe(this) { ids ->
            mDataBinding.apply {
                ivCollect.setSelected(false)
                ids.forEach {
                    if (it.toString()
                            .equals(currentId)
                    ) {
                        mDataBinding.ivCollect.setSelected(true)
                    }
                }
            }
        }


        // Any emission opens the score screen for the stage from the intent, falling back to
        // STAGE1, then closes this screen.
        mViewModel.getCollectFlag().observe(this) {
            MockExamScroesActivity.startActivity(
                requireContext(),
                intent?.getSerializableExtra("stageEnum") as? StageEnum ?: StageEnum.STAGE1
            );
            finish()
        }

        mViewModel.getDoneCount().observe(this) {
            mDataBinding.tvDoneCount.text = it.toString()
        }

        mViewModel.getTotalCount().observe(this) {
            mDataBinding.tvTotalCount.text = it.toString()

        }

    }

    override fun onResume() {
        super.onResume()
    }


    override fun onBackPressed() {
        // In an exam, leaving is immediate only when no question has been answered. Otherwise the
        // countdown stops, the time is saved, and LeaveDialogAction receives the answered count.
        if (mViewModel.getExamType() == ExamTypeEnum.KAO_SHI) {
            mViewModel.getAnswerSbjCount { count ->
                if (count == 0) {
                    super.onBackPressed()
                } else {
                    countdownJob?.cancel()
                    mViewModel.saveExamTime(
                        remainingTime,
                        saveSuccess = LeaveDialogAction(this, count)
                    )
                }
            }
        } else {
            super.onBackPressed()
        }
    }
}
