/*
 * Shows exam results for one stage as a transcript list and a line chart of scores. create() packs
 * stage, bankId and ids into arguments that onCreate reads back. This means stage is known before
 * initView sets the stage-specific labels, wires the filter checkbox and buttons, and passes stage
 * to the view model. Observers in initDataObserver refill the transcript adapter and swap each of
 * three chart series in the shared dataSets list, redrawing through setupChart. onResume reloads
 * the sample chart and the transcripts using the current checkbox state.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.EmptyExamTranscriptsBinding
import com.obsadex.drivingtest.databinding.FragmentExamBinding
import com.obsadex.drivingtest.databinding.ItemTranscriptsHeadviewBinding
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.home.activity.VipProgrammeActivity
import com.jallenia.drivingtest.ui.mine.adapter.TranscriptsAdapter
import com.jallenia.drivingtest.ui.mine.viewmodel.ExamViewModel
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.ColorHelper
import com.core.util.DensityUtils
import unnamed.ThemeUtils

class ExamFragment : BaseLazyFragment<ExamViewModel, FragmentExamBinding>() {
    companion object {
        /**
         *
         * @param stageEnum StageEnum
         * @param bankId String
         * @param ids ArrayList<Int>
         * @return ExamFragment
         */
        fun create(stageEnum: StageEnum, bankId: String, ids: ArrayList<Int>): ExamFragment {
            // The argument keys here must match those read in onCreate, which requires ids to be
            // present.
            return ExamFragment().apply {
                arguments = Bundle().apply {
                    putString("bankId", bankId)
                    putIntegerArrayList("ids", ids)
                    putSerializable("INTENT_KEY_STAGE_ENUM", stageEnum)
                }
            }
        }
    }

    private var bankId: String = ""
    private var ids: List<Int>? = null
    /**
     * Hold the last series received from each chart source, so the observer can remove it from
     * dataSets before adding its replacement.
     */
    private var primaryLine: LineDataSet? = null
    private var secondaryLine: LineDataSet? = null
    private var sampleLine: LineDataSet? = null
    /**
     * Labels for the chart's X axis: the formatter maps x value n to questionNumbers[n - 1], so
     * only x values 1 through 10 have a label.
     */
    val questionNumbers = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
    /**
     * Every series currently drawn. setupChart rebuilds LineData from this whole list, so each
     * line appears only once only because the observers remove the old series first.
     */
    private val dataSets = ArrayList<ILineDataSet>()
    private var transcriptsAdapter: TranscriptsAdapter? = null
    /**
     * Stays STAGE1 until onCreate reads the argument.
     */
    private var stage: StageEnum = StageEnum.STAGE1

    override fun lazyLoadData() {
    }

    override fun initDataObserver() {
        mViewModel.apply {
            getGradeDetails().observe(this@ExamFragment) {
                // The list is set before the empty check. When it is empty, a newly inflated empty
                // view replaces any previous one, and its button starts a mock exam for the
                // current stage.
                transcriptsAdapter?.setList(it)
                if (it.isEmpty()) {
                    val emptyViewBinding =
                        EmptyExamTranscriptsBinding.inflate(
                            layoutInflater
                        )
                    transcriptsAdapter?.setEmptyView(emptyViewBinding.root)
                    emptyViewBinding.startButton.setOnClickListener {
                        MockExamActivity.startActivity(
                            requireContext(),
                            stage
                        )
                    }
                }
            }

            sampleChartData.observe(this@ExamFragment) { data ->
                sampleLine?.let { dataSets.remove(it) }
                // On a second emission, the previous sample series is dropped from dataSets before
                // the new one is added, so the chart keeps a single sample line. This is the only
                // source drawn with isPrimary = true.
                sampleLine = data
                setupChart(true, data)
            }

            chartData.observe(this@ExamFragment) { data ->
                primaryLine?.let { dataSets.remove(it) }
                // chartData and highScoreChartData both pass isPrimary = false, so both lines
                // share the second colour. Each observer replaces only its own earlier series.
                primaryLine = data
                setupChart(false, data)
            }
            highScoreChartData.observe(this@ExamFragment) { data ->
                secondaryLine?.let { dataSets.remove(it) }
                secondaryLine = data
                setupChart(false, data)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mDataBinding.apply {
            // Any stage other than STAGE1 gets the second set of labels.
            if (stage == StageEnum.STAGE1) {
                vipTitle.text = "VIP课程快速提分，轻松过科一"
                mockExamButton.text = "开始科目一考试"
                gradeTitle.text = "小车科一考试成绩"
            } else {
                vipTitle.text = "VIP课程快速提分，轻松过科四"
                mockExamButton.text = "开始科目四考试"
                gradeTitle.text = "小车科四考试成绩"
            }
            // Tapping the row forwards the tap to the checkbox, so the same change listener runs
            // either way.
            checkBoxLayout.setOnClickListener { checkBox.performClick() }
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked)
                    // When checked, the transcripts are reloaded with the extra true argument;
                    // when unchecked, the view model's default is used. onResume repeats this same
                    // choice.
                    mViewModel.loadTranscripts(stage.subject, true)
                else
                    mViewModel.loadTranscripts(stage.subject)
            }
            vipButton.setOnClickListener {
                VipProgrammeActivity.startActivity(requireContext(), false)
            }
            mockExamButton.setOnClickListener {
                MockExamActivity.startActivity(requireContext(), stage)
            }

            // 初始化 RecyclerView
            val recyclerView = this.recyclerView
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            // 创建分割线
            val divider1 = HorizontalDividerItemDecoration.Builder(recyclerView.context)
                .size(DensityUtils.dp(1))
                .color(ColorHelper.parseColor("#F7F7F7"))
                .margin(DensityUtils.dp(12))
                .build()
            // Two decorations are stacked: a 1dp line inset 12dp from each side, followed by the
            // grid decoration with a single span.
            recyclerView.addItemDecoration(divider1)

            val divider2 = GridDividerItemDecoration(1, DensityUtils.dp(10), 0)

            recyclerView.addItemDecoration(divider2)
            // 设置 adapter
            transcriptsAdapter = TranscriptsAdapter()
            recyclerView.adapter = transcriptsAdapter
            // The list gets a header view only when ThemeUtils.isFeatureEnabled() is true.
            if (ThemeUtils.isFeatureEnabled()) {
                val iniBinding = ItemTranscriptsHeadviewBinding.inflate(
                    LayoutInflater.from(requireContext()), null, false
                )



                transcriptsAdapter?.apply {
                    addHeaderView(iniBinding.root)
                }

            }


            // stage here is the value onCreate read, because onCreate runs before the view is
            // created.
            mViewModel.setStage(stage)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exam
    }


    /**
     *
     * @param isPrimary Boolean
     * @param dataSet LineDataSet
     */
    private fun setupChart(isPrimary: Boolean, dataSet: LineDataSet) {
        // 设置X轴的格式化器
        val xFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // For example, x = 3 gives index 2 and the label "3". An x outside 1..10 has no
                // entry in questionNumbers.
                val index = value.toInt() - 1
                return questionNumbers[index].toString()
            }
        }

        val primaryColor = ColorHelper.parseColor("#4259FB")
        val secondaryColor = ColorHelper.parseColor("#30B14B")

        // 设置数据集的属性
        if (isPrimary) {
            // Only the sample series takes the first colour; every other series takes the second.
            dataSet.apply {
                setColor(primaryColor)
                setCircleColor(primaryColor)
            }
        } else {
            dataSet.apply {
                setColor(secondaryColor)
                setCircleColor(secondaryColor)
            }
        }
        // Styling shared by every series: 2f-wide cubic curves, 4f filled dots and no value
        // labels.
        dataSet.apply {
            setLineWidth(2f)
            setCircleRadius(4f)
            setDrawValues(false)
            setDrawCircleHole(false)
            setMode(LineDataSet.Mode.CUBIC_BEZIER)
        }

        // 将新的数据集添加到数据集列表中
        dataSets.add(dataSet)

        // 创建 LineData 对象
        val lineData = LineData(dataSets)

        // LineData holds every series in dataSets, so each call redraws all lines, not only the
        // one just added.
        val xAxis = mDataBinding.chart.xAxis
        val axisLeft = mDataBinding.chart.axisLeft
        val axisRight = mDataBinding.chart.axisRight

        // 设置X轴
        xAxis.apply {
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setEnabled(true)
            setDrawGridLines(false)
            setValueFormatter(xFormatter)
            setTextColor(ColorHelper.parseColor("#999999"))
        }

        // 设置右侧Y轴
        axisRight.apply {
            setEnabled(false)
        }

        // 设置左侧Y轴
        axisLeft.apply {
            setDrawGridLines(true)
            setGridColor(ColorHelper.parseColor("#F6F6F9"))
            setAxisLineColor(ColorHelper.parseColor("#ECF1FE"))
            setEnabled(true)
            // The left axis is fixed at 0 to 105 whatever the data, so all series share one stable
            // scale.
            setAxisMinimum(0f)
            setAxisMaximum(105f)
            setTextColor(ColorHelper.parseColor("#999999"))
        }

        // 隐藏图例
        mDataBinding.chart.legend.setEnabled(false)

        // 设置图表样式属性
        mDataBinding.chart.apply {
            // 隐藏网格背景
            setDrawGridBackground(false)

            // 设置描述
            description.setText("")

            // 更新图表数据
            data = lineData

            // 禁用交互属性
            setTouchEnabled(false)
            // With touch, drag and scale off, the chart is display-only.
            setDragEnabled(false)
            setScaleEnabled(false)

            // 重绘图表
            notifyDataSetChanged()
            // notifyDataSetChanged recomputes the chart from the new LineData, then invalidate
            // schedules the redraw.
            invalidate()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing argument, or one that is not a StageEnum, falls back to STAGE1.
            stage = getSerializable("INTENT_KEY_STAGE_ENUM") as? StageEnum ?: StageEnum.STAGE1
            // The ids argument is required: without it the !! throws, so the fragment must be
            // built through create().
            this@ExamFragment.ids = (getIntegerArrayList("ids") as? List<Int>)!!
            // A missing bankId argument becomes an empty string.
            this@ExamFragment.bankId = getString("bankId") ?: ""
        }
    }

    /**
     * Runs on each resume, so results from a mock exam started here appear when the user returns.
     * The checkbox state selects the same filter as its listener.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.apply {
            loadSampleChart()
            if (mDataBinding.checkBox.isChecked)
                loadTranscripts(stage.subject, true)
            else
                loadTranscripts(stage.subject)
        }
    }

}
