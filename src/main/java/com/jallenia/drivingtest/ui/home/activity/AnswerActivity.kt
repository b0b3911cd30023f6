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

    private var feedAd: TTFeedAd? = null
    internal var remainingTime: Long = 0L
    fun setFeedAd(feedAd: TTFeedAd?) {
        this.feedAd = feedAd
    }

    fun getFeedAd(): TTFeedAd? {
        return feedAd
    }


    fun performNextClick() {
        mDataBinding.l.performClick()
    }

    private var checkMode: Boolean = false
    fun setCheckMode(mode: Boolean) {
        this.checkMode = mode
    }

    fun isCheckMode(): Boolean {
        return this.checkMode
    }

    internal var countdownJob: Job? = null
    internal var currentPage = 0

    internal var currentId = "0"

    companion object Starter {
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

    private fun loadFeedAd() {
        if (mViewModel.examType != ExamTypeEnum.KAO_SHI)
            return
        if (feedAd != null)
            return
        adStartFeed(mDataBinding.c, object : SQFeedAdListener {
            override fun onSingleLoaded(ad: TTFeedAd) {
                setFeedAd(ad)
            }
        }, null, false)
    }

    internal fun resetFeedAd() {
        feedAd = null
        loadFeedAd()
    }

    internal fun configureByExamType() {

        when (mViewModel!!.examType!!) {
            ExamTypeEnum.LIAN_XI -> { // 练习模式

                mDataBinding.apply {


                    ViewVisibilityUtils.visible(f)
                    ViewVisibilityUtils.gone(i)
                    ViewVisibilityUtils.gone(o)
                }


            }

            ExamTypeEnum.KAO_SHI -> { // 模拟考试模式

                mDataBinding.apply {

                    ViewVisibilityUtils.gone(f)
                    ViewVisibilityUtils.visible(i)
                    ViewVisibilityUtils.visible(o)


                    if (remainingTime > 0) {
                        countdownJob = remainingTime.countDown(
                            onTick = { seconds ->
                                remainingTime = seconds
                                val day: Long = seconds / (24 * 60 * 60)
                                val hour = seconds % (24 * 60 * 60) / (60 * 60)
                                val min = seconds % (60 * 60) / 60
                                val second = seconds % 60
                                if (second < 10L)
                                    i.setText("倒计时${min}:0${second}")
                                else
                                    i.setText("倒计时${min}:${second}")
                                if (seconds <= 0) {
                                    o.performClick()
                                }
                            },
                            onFinish = { },
                            scope = lifecycleScope
                        )
                    } else {
                        i.setText("倒计时0:00")
                    }
                }


            }

            else -> {}
        }

    }

    override fun getLayoutId() = R.layout.activity_answer

    override fun initView() {

        ImmersionBar.p0(this)
            .k0(findViewById<View>(R.id.rl_toolbar))
            .c0(true)
            .D()

        val examType =
            intent?.getSerializableExtra("EXAM_TYPE") as? ExamTypeEnum ?: ExamTypeEnum.LIAN_XI
        val stageEnum = intent?.getSerializableExtra("stageEnum") as? StageEnum ?: StageEnum.STAGE1
        val bankId = intent?.getStringExtra("bankId") ?: ""
        val ids = intent?.getSerializableExtra("ids") as? List<Int> ?: emptyList();
        mViewModel.initExam(bankId, ids, examType, stageEnum) // 设置一个入口初始化ViewModel

        //获取本地保存的考试时间
        mViewModel.getSaveExamTime {
            remainingTime = it
            if (remainingTime <= 0 && examType == ExamTypeEnum.KAO_SHI) {
                mDataBinding.o.performClick()
            }
            configureByExamType()
        }




        mDataBinding.apply {

            d.setOnClickListener {
                onBackPressed()
            }
            p.setOnClickListener {
                mViewModel.setLoading(true)

            }

            q.setOnClickListener {
                mViewModel.setLoading(false)
            }


            m.setOnClickListener {
                r.currentItem = r.currentItem - 1
            }

            l.setOnClickListener {
                r.currentItem = r.currentItem + 1
                if (mViewModel.examType == ExamTypeEnum.KAO_SHI && !mViewModel.isPaperSubmitted) {
                    mViewModel.getAnswerErrorSbjCount {
                        if (it > ScoreCalculator.getErrorAllowance(mViewModel.stage)) {
                            o.performClick()
                        }
                    }
                }
            }

            e.setOnClickListener {
                val id = currentId.toIntOrNull()
                mViewModel.collectQuestion(id ?: 0, if (!e.isSelected) 1 else 0)

            }

            k.setOnClickDelayListener {
                if (mViewModel.menuList.value == null) {
                    ToastUtil.showShort("加载中，请稍后...")
                    return@setOnClickDelayListener
                }
                BottomSheetSbjMenu(
                    bankId = mViewModel.bankId,
                    menu = mViewModel.menuList.value!!,
                    isOfficial = false,
                    currentPage = currentPage
                ).apply {
                    show(supportFragmentManager, BottomSheetSbjMenu::class.java.simpleName)
                    setListener(SbjMenuListener(mDataBinding, this@AnswerActivity))
                }
            }



            o.setOnClickListener {
                if (mViewModel.kaoShiTime == remainingTime) {
                    ToastUtil.showShort("请前往做题")
                    return@setOnClickListener
                }
                countdownJob?.cancel()

                mViewModel.saveExamTime(
                    remainingTime,
                    afterSave = {
                        mViewModel.getAnswerSbjResult(ShowResultAction(stageEnum, this@AnswerActivity))
                    }
                )
            }

        }

        mViewModel.getList()
        mViewModel.getMenu()
        mViewModel.getCollectList()
        loadFeedAd()

    }

    override fun initDataObserver() {
        mViewModel.sbjIdStrings.observe(this) { sbjIdString ->
            mDataBinding.r.adapter =
                object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                    override fun getItemCount(): Int {
                        return sbjIdString.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        return AnswerFragment.starter.newInstance(
                            sbjIdString[position]
                        )
                    }
                }
            mDataBinding.r.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {


                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    currentPage = position
                    this@AnswerActivity.currentId = sbjIdString[position]
                    mViewModel.onSbjChanged(
                        sbjIdString[position],
                        this@AnswerActivity
                    )

                    val collectIds = mViewModel.collectIds.value
                    mDataBinding.e.setSelected(false)


                    collectIds?.forEach {
                        if (it.toString()
                                .equals(other = currentId)
                        ) {
                            mDataBinding.e.setSelected(true)
                        }
                    }

                    // 更新UI与逻辑
                    if (!ThemeUtils.isTextColorTabTheme()) {
                        mDataBinding.k.text =
                            (position + 1).toString() + "/" + sbjIdString.size

                    }

                    // 更新前一项/后一项按钮状态
                    if (position == 0) {
                        ViewVisibilityUtils.invisible(mDataBinding.m)
                        ViewVisibilityUtils.visible(mDataBinding.l)
                    } else if (position == sbjIdString.size - 1) {
                        ViewVisibilityUtils.visible(mDataBinding.m)
                        ViewVisibilityUtils.invisible(mDataBinding.l)
                    } else {
                        ViewVisibilityUtils.visible(mDataBinding.m)
                        ViewVisibilityUtils.visible(mDataBinding.l)
                    }


                }
            }
            )
            if (!ThemeUtils.isTextColorTabTheme()) {
                mDataBinding.k.text = "1/" + sbjIdString.size
            }
        }

        mViewModel.currentIndex.observe(this) {
            mDataBinding.r.postDelayed({
                mDataBinding.r.setCurrentItem(it, false)
            }, 200)
        }

        mViewModel.loading.observe(this) {
            mDataBinding.apply {
                if (ThemeUtils.isTextColorTabTheme()) {

                    if (it) {
                        p.setTextColor(ColorHelper.parseColor("#333333"))
                        DrawableHelper.applySelected(p)
                        q.setTextColor(ColorHelper.parseColor("#7D787F"))
                        DrawableHelper.applyUnselected(q)
                    } else {
                        DrawableHelper.applyUnselected(p)
                        q.setTextColor(ColorHelper.parseColor("#333333"))
                        p.setTextColor(ColorHelper.parseColor("#7D787F"))
                        DrawableHelper.applySelected(q)
                    }

                } else if (ThemeUtils.isTextSizeTabTheme()) {
                    if (it) {
                        p.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                        DrawableHelper.applySelected(p)
                        q.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                        DrawableHelper.applyUnselected(q)
                    } else {
                        p.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                        DrawableHelper.applyUnselected(p)
                        q.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                        DrawableHelper.applySelected(q)
                    }

                } else if (ThemeUtils.isGradientTabTheme()) {

                    if (it) {

                        p.shapeBuilder?.u(Color.parseColor("#00C188"))?.s(Color.parseColor("#00D88C"))
                            ?.e(p)
                        q.shapeBuilder?.u(Color.parseColor("#F7F7F7"))?.s(Color.parseColor("#F7F7F7"))
                            ?.e(q)
                        p.setTextColor(ColorHelper.parseColor("#ffffff"))
                        q.setTextColor(ColorHelper.parseColor("#666666"))

                    } else {

                        q.shapeBuilder?.u(Color.parseColor("#00C188"))?.s(Color.parseColor("#00D88C"))
                            ?.e(q)
                        p.shapeBuilder?.u(Color.parseColor("#F7F7F7"))?.s(Color.parseColor("#F7F7F7"))
                            ?.e(p)
                        q.setTextColor(ColorHelper.parseColor("#ffffff"))
                        p.setTextColor(ColorHelper.parseColor("#666666"))

                    }


                } else {
                    if (it) {
                        p.shapeBuilder?.C(ColorHelper.parseColor("#ffffff"))?.e(p)
                        q.shapeBuilder?.C(ColorHelper.parseColor("#F7F7F7"))?.e(q)
                        p.setTextColor(ColorHelper.parseColor("#1E1E35"))
                        q.setTextColor(ColorHelper.parseColor("#666666"))
                    } else {
                        q.shapeBuilder?.C(ColorHelper.parseColor("#ffffff"))?.e(q)
                        p.shapeBuilder?.C(ColorHelper.parseColor("#F7F7F7"))?.e(p)
                        q.setTextColor(ColorHelper.parseColor("#1E1E35"))
                        p.setTextColor(ColorHelper.parseColor("#666666"))
                    }

                }
            }


        }


        mViewModel.collectIds.observe(this) { ids ->
            mDataBinding.apply {
                e.setSelected(false)
                ids.forEach {
                    if (it.toString()
                            .equals(currentId)
                    ) {
                        mDataBinding.e.setSelected(true)
                    }
                }
            }
        }


        mViewModel.collectFlag.observe(this) {
            MockExamScroesActivity.launcher.startActivity(
                requireContext(),
                intent?.getSerializableExtra("stageEnum") as? StageEnum ?: StageEnum.STAGE1
            );
            finish()
        }

        mViewModel.doneCount.observe(this) {
            mDataBinding.j.text = it.toString()
        }

        mViewModel.totalCount.observe(this) {
            mDataBinding.h.text = it.toString()

        }

    }

    override fun onResume() {
        super.onResume()
    }


    override fun onBackPressed() {
        if (mViewModel.examType == ExamTypeEnum.KAO_SHI) {
            mViewModel.getAnswerSbjCount { count ->
                if (count == 0) {
                    super.onBackPressed()
                } else {
                    countdownJob?.cancel()
                    mViewModel.saveExamTime(
                        remainingTime,
                        afterSave = LeaveDialogAction(this, count)
                    )
                }
            }
        } else {
            super.onBackPressed()
        }
    }
}
