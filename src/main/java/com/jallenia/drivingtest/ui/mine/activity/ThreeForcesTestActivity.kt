/*
 * Screen that shows the three-forces test rules and a selectable item list, and starts a practice
 * or mock-exam answer screen from the loaded question bank. initView styles the toolbar by theme,
 * builds the rule texts with span, wires the adapter and both buttons, then asks the view model to
 * load data. The observer feeds threeForcesItems into the adapter. The buttons read questionBanks
 * only when tapped and do nothing while it has no value. The adapter field is created in initView
 * and read by the item listener and bindQuestionList.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ActivityThreeForcesTestBinding
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.SanLiKaoShiAnswerActivity
import com.jallenia.drivingtest.ui.home.activity.SanLiLianXiAnswerActivity
import com.jallenia.drivingtest.ui.mine.adapter.ThreeForcesAdapter
import com.jallenia.drivingtest.ui.mine.adapter.ThreeForcesBean
import com.jallenia.drivingtest.ui.mine.viewmodel.ThreeForcesViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.ThemeUtils
import unnamed.parseColor
import unnamed.span

class ThreeForcesTestActivity : BusinessBaseActivity<ThreeForcesViewModel, ActivityThreeForcesTestBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_three_forces_test

    /**
     * Stays null until initView creates the adapter. Every use goes through a null-safe call, so
     * nothing happens before then.
     */
    private var adapter: ThreeForcesAdapter? = null

    override fun initView() {
        mDataBinding.toolbar.apply {
            ivBack.setOnClickListener { onBackPressed() }
            tvTitle.text = "三力测试"

            // Only the dark and bold themes switch to a white back icon, a white title and light
            // status-bar icons. Other themes keep the layout's defaults.
            if (ThemeUtils.isDarkTheme()) {
                ivBack.setImageResource(R.drawable.icon_back_white)
                tvTitle.setTextColor("#ffffff".parseColor())
                ImmersionBar.with(this@ThreeForcesTestActivity)
                    .statusBarDarkFont(false)
                    .init()
            } else if (ThemeUtils.isBoldTheme()) {
                ivBack.setImageResource(R.drawable.icon_back_white)
                tvTitle.setTextColor("#ffffff".parseColor())
                ImmersionBar.with(this@ThreeForcesTestActivity)
                    .statusBarDarkFont(false)
                    .init()
            }
        }

        // 处理顶部说明文案
        mDataBinding.tvExamType.text = span {
            span("考试类型：") {
                textColor = "#666666".parseColor()
            }
            span("小车(C1/C2/C3)") {
                if (ThemeUtils.isBoldTheme()) {
                    textStyle = "bold"
                }
                textColor = "#000000".parseColor()
            }
            // The repeated label is fully transparent (alpha 00), so it takes up the same width as
            // the visible label and lines the next vehicle type up under the first.
            span("\n考试类型：") {
                textColor = "#00000000".parseColor()
            }
            span("摩托车(D/E/F)") {
                if (ThemeUtils.isBoldTheme()) {
                    textStyle = "bold"
                }
                textColor = "#000000".parseColor()
            }
            span("\n考试类型：") {
                textColor = "#00000000".parseColor()
            }
            span("轻型牵引车(C6)") {
                if (ThemeUtils.isBoldTheme()) {
                    textStyle = "bold"
                }
                textColor = "#000000".parseColor()
            }
        }

        mDataBinding.tvExamStandard.text = span {
            span("考试标准：") {
                textColor = "#666666".parseColor()
            }
            span("20题,20分钟") {
                if (ThemeUtils.isBoldTheme()) {
                    textStyle = "bold"
                }
                textColor = "#000000".parseColor()
            }
        }

        mDataBinding.tvPassStandard.text = span {
            span("合格标准：") {
                textColor = "#666666".parseColor()
            }
            span("90分及格(满分100分)") {
                if (ThemeUtils.isBoldTheme()) {
                    textStyle = "bold"
                }
                textColor = "#000000".parseColor()
            }
        }

        mDataBinding.tvQuestionStandard.text = span {
            span("出题标准：") {
                textColor = "#666666".parseColor()
            }
            span("根据公安部规定出题规则组卷") {
                textColor = "#000000".parseColor()
            }
        }

        mDataBinding.tvWarning.text = span {
            // The label takes the theme highlight color and the text after it is black, using the
            // shared style objects.
            span("温馨提示：", HighlightThemeColorStyle)
            span("50题,答对每个题至少完成1次答题奖励", HighlightBlackStyle)
        }

        // 初始化题目列表
        mDataBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = ThreeForcesAdapter().apply {
                // The qualified this is needed here, because inside the RecyclerView's apply block
                // a bare adapter refers to the view's own property.
                this@ThreeForcesTestActivity.adapter = this
            }
        }
        // Tapping the selected row clears the selection to -1, and tapping any other row selects
        // it, so at most one row is selected. For example, tapping row 2 twice goes 2, then -1.
        // The full redraw removes the old row's highlight.
        adapter?.setOnItemClickListener { _, _, position ->
            if (adapter?.selectedPosition == position) {
                adapter?.selectedPosition = -1
            } else {
                adapter?.selectedPosition = position
            }
            adapter?.notifyDataSetChanged()
        }


        // 练习按钮
        mDataBinding.btnPractice.setOnClickListener {
            // Practice uses every loaded question in bank order.
            val questionBanks = mViewModel.questionBanks.value
            if (questionBanks != null) {
                val list = arrayListOf<Int>()
                questionBanks.forEachIndexed { index, it ->
                    list.add(it.qid)
                }

                SanLiLianXiAnswerActivity.startActivity(
                    this,
                    ExamTypeEnum.SAN_LI_LIAN_XI,
                    "9_9_9_9_0",
                    ArrayList(list),
                    StageEnum.STAGE1
                )
            }
        }

        // 模拟考试按钮
        mDataBinding.btnExam.setOnClickListener {
            val questionBanks = mViewModel.questionBanks.value
            if (questionBanks != null) {
                val list = arrayListOf<Int>()
                // shuffled returns a reordered copy and take(20) keeps its first 20, or all of
                // them if fewer are loaded. For example, a 50-question bank yields 20 random qids
                // with no repeats.
                questionBanks.shuffled()
                    .take(20)
                    .forEachIndexed { index, it ->
                        list.add(it.qid)
                    }

                SanLiKaoShiAnswerActivity.startActivity(
                    this,
                    ExamTypeEnum.SAN_LI_KAO_SHI,
                    "9_9_9_9_1",
                    ArrayList(list),
                    StageEnum.STAGE1
                )
            }
        }

        // 加载数据
        mViewModel.loadItems()
        mViewModel.querySanLi()
    }

    /**
     * Only the item list is observed here. The question bank is read when a button is tapped.
     */
    override fun initDataObserver() {
        // 观察题目列表
        mViewModel.threeForcesItems.observe(this) { questionBanks ->
            bindQuestionList(questionBanks)
        }
    }

    /**
     * If the adapter has not been created yet, the list is dropped.
     */
    private fun bindQuestionList(questionBanks: List<ThreeForcesBean>?) {
        adapter?.setList(questionBanks)
    }

    /**
     * Gives the base class the toolbar's status-bar view.
     */
    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
