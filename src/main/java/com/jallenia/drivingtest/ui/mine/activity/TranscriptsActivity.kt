/*
 * Shows a user's mock-exam transcript for one of two subjects: a profile header, a score line
 * chart and a list of graded results. The subject arrives through the intent, and selectStage
 * switches between STAGE1 and STAGE4 and asks the view model to load that subject's transcripts.
 * The view model's LiveData streams then drive the screen: each chart stream appends one data set
 * to the shared lineDataSets list and redraws the chart, the grades stream fills the adapter and
 * the current score, and the max-score stream fills the best-score label. ThemeUtils checks choose
 * the title, list decorations, header and tab styling for each theme. Before each load,
 * selectStage trims lineDataSets back to its first entry, so the previous subject's curves do not
 * stay on the chart.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ActivityTranscriptsBinding
import com.obsadex.drivingtest.databinding.EmptyTranscriptsBinding
import com.obsadex.drivingtest.databinding.ItemTranscriptsHeadviewBinding
import com.bumptech.glide.Glide
import com.jallenia.base.extension.toDate
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.mine.adapter.TranscriptsAdapter
import com.jallenia.drivingtest.ui.mine.viewmodel.TranscriptsViewModel
import com.jallenia.drivingtest.view.MyDashboardView
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.ColorHelper
import com.core.util.DensityUtils
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import com.github.mikephil.charting.formatter.ValueFormatter

class TranscriptsActivity : BusinessBaseActivity<TranscriptsViewModel, ActivityTranscriptsBinding>(){

    companion object{
        /**
         * Puts the StageEnum into the extras under "SUBJECT_ID". initView reads it back with that
         * same key and casts it to a non-null StageEnum, so launching this screen without the
         * extra fails there.
         */
        fun startActivity(context: Context, subjectId: StageEnum) {
            val intent = Intent(context, TranscriptsActivity::class.java)
            intent.putExtra("SUBJECT_ID", subjectId)
            context.startActivity(intent)
        }
    }


    /**
     * Lookup table for the x-axis labels. The formatter in addCurveToChart maps an x value v to
     * stageNumbers[v - 1], so x values must fall in 1..7. For example, 3.0 maps to index 2 and
     * shows "3".
     */
    val stageNumbers = listOf(1, 2, 3, 4, 5, 6, 7)
    private  var firstCurve: LineDataSet? = null
    private  var secondCurve: LineDataSet? = null
    private var adapter: TranscriptsAdapter? = null
    /**
     * Every curve currently on the chart, in the order it was added. Each call to addCurveToChart
     * appends one entry, and selectStage drops everything after index 0.
     */
    private val lineDataSets = arrayListOf<ILineDataSet>()
    /**
     * Read when the VIP and empty-state buttons are clicked, not when they are set up, so those
     * buttons always open the stage that is selected at click time.
     */
    private var currentStage = StageEnum.STAGE1

    override fun getLayoutId(): Int =R.layout.activity_transcripts


    override fun initView() {
        mDataBinding.apply {
            toolbar.apply {
                ivBack.setOnClickListener { onBackPressed() }
                // Theme A uses a different title from all the other themes. Themes D and B also
                // switch to a white back icon and a white title.
                if (ThemeUtils.isThemeA()){
                    tvTitle.text = "模拟记录"
                }else{
                    tvTitle.text = "成绩单"
                }

                if (ThemeUtils.isThemeD()) {
                    ivBack.setImageResource(R.drawable.icon_back_white)
                    tvTitle.setTextColor(ColorHelper.toColor("#ffffff"))
                } else if (ThemeUtils.isThemeB()){
                    ivBack.setImageResource(R.drawable.icon_back_white)
                    tvTitle.setTextColor(ColorHelper.toColor("#ffffff"))
                }
            }
            rcvTranscripts.apply {

                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // Only theme D decorates the list. It gets a 1dp divider with a 12dp margin, and
                // then a GridDividerItemDecoration as well.
                if (ThemeUtils.isThemeD()){
                    val divider = HorizontalDividerItemDecoration.Builder(context)
                        .size(DensityUtils.dp(1))
                        .color(ColorHelper.toColor("#F7F7F7"))
                        .margin(DensityUtils.dp(12))
                        .build()
                    addItemDecoration(divider)

                    addItemDecoration(GridDividerItemDecoration(1, DensityUtils.dp(10), 0))
                }
                // The adapter is kept in a field so that the grades observer can later fill it and
                // attach the empty view.
                this@TranscriptsActivity.adapter = TranscriptsAdapter()
                setAdapter(this@TranscriptsActivity.adapter)

                // Only theme C gets a header row. It is inflated without a parent and handed to
                // the adapter.
                if (ThemeUtils.isThemeC()){
                    ItemTranscriptsHeadviewBinding.inflate(LayoutInflater.from(this@TranscriptsActivity), null, false).apply {
                        this@TranscriptsActivity.adapter?.addHeaderView(root)
                    }
                }
            }

            tvSbj1.setOnClickListener { selectStage(true) }
            tvSbj4.setOnClickListener { selectStage(false) }
            // Both buttons open the VIP screen with whichever stage is selected at that moment.
            tvQuickPass.setOnClickListener { VipActivity.startActivity(requireContext(),currentStage) }
            tvHoist.setOnClickListener { VipActivity.startActivity(requireContext(),currentStage) }
        }

        val stageEnum = intent.getSerializableExtra("SUBJECT_ID") as StageEnum
        // Any subject other than STAGE1's is shown as STAGE4. Picking the stage before requesting
        // the placeholder curve means the subject's load has already started by the time the
        // placeholder is asked for.
        selectStage(stageEnum.subject == StageEnum.STAGE1.subject)
        mViewModel.fillPlaceholderChart()

    }


    /**
     * Runs on every resume, so changes to the avatar, the name or the bound account show up when
     * the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        mDataBinding.apply {
            Glide.with(ivAvatar).load(UserInfoManager.getHeadImgUrl())
                .centerCrop()
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivAvatar)

            tvNickName.text = UserInfoManager.getDisplayName()

            if (UserInfoManager.hasBoundAccount()){
                // Milliseconds since the account was created. Whole days are then counted from 1.
                // For example, 36 hours is 129,600,000 ms, which divides by 86,400,000 to give 1,
                // and adding 1 gives day 2. An account created today shows day 1.
                val daysSinceRegistration =
                    System.currentTimeMillis() - UserInfoManager.getCreateTime().toDate().time
                tvTips.text = "陪伴您学车的第${daysSinceRegistration / (24 * 60 * 60 * 1000) + 1}天"
            }else{
                tvTips.text = "提高正确率"
            }

        }
    }


    /**
     * Sets currentStage, starts loading that subject's transcripts, and restyles the two subject
     * tabs for the active theme. Themes other than A, D, C and B get no tab styling.
     */
    private fun selectStage(isStage1: Boolean){
        with(mDataBinding){
            // Keeps only the curve at index 0 and removes every later one. This way the new
            // subject's recent and best curves replace the old ones instead of piling up on top of
            // them.
            while(lineDataSets.size>=2){
                lineDataSets.removeAt(1)
            }
            if (isStage1){
                currentStage = StageEnum.STAGE1
                mViewModel.loadTranscripts(currentStage.subject)
            }else{
                currentStage = StageEnum.STAGE4
                mViewModel.loadTranscripts(currentStage.subject)
            }
            // In each theme branch, the selected tab gets the highlighted fill and white text, and
            // the other tab gets a neutral fill and grey text, or the theme colour in theme C.
            // Both tabs are restyled on every call, so switching subjects swaps their looks.
            if (ThemeUtils.isThemeA()) {
                if (isStage1) {
                    tvSbj1.shapeBuilder?.setShapeGradientStartColor(ColorHelper.toColor("#525141"))
                        ?.setShapeGradientEndColor(ColorHelper.toColor("#A4A397"))?.into(tvSbj1)
                    tvSbj1.setTextColor(ColorHelper.toColor("#ffffffff"))


                    // In theme A, the unselected tab gets a 1px light stroke as well as a white
                    // fill, which marks its outline.
                    tvSbj4.shapeBuilder?.setShapeStrokeColor(Color.parseColor("#F7F7F7"))?.setShapeStrokeWidth(1)
                        ?.setShapeGradientStartColor(ColorHelper.toColor("#FFFFFF"))
                        ?.setShapeGradientEndColor(ColorHelper.toColor("#FFFFFF"))?.setShapeSolidColor(Color.parseColor("#FFFFFF"))?.into(tvSbj4)
                    tvSbj4.setTextColor(ColorHelper.toColor("#999999"))
                } else {
                    tvSbj4.shapeBuilder?.setShapeGradientStartColor(ColorHelper.toColor("#525141"))
                        ?.setShapeGradientEndColor(ColorHelper.toColor("#A4A397"))?.into(tvSbj4)
                    tvSbj4.setTextColor(ColorHelper.toColor("#ffffffff"))

                    tvSbj1.shapeBuilder?.setShapeStrokeColor(Color.parseColor("#F7F7F7"))?.setShapeStrokeWidth(1)
                        ?.setShapeGradientStartColor(ColorHelper.toColor("#FFFFFF"))
                        ?.setShapeGradientEndColor(ColorHelper.toColor("#FFFFFF"))?.into(tvSbj1)
                    tvSbj1.setTextColor(ColorHelper.toColor("#999999"))
                }
            }else if (ThemeUtils.isThemeD()) {
                if (isStage1) {
                    tvSbj1.shapeBuilder?.setShapeGradientStartColor(ColorHelper.toColor("#06BAFF"))
                        ?.setShapeGradientEndColor(ColorHelper.toColor("#2A7AF7"))?.into(tvSbj1)
                    tvSbj1.setTextColor(ColorHelper.toColor("#ffffffff"))

                    tvSbj4.shapeBuilder?.setShapeGradientStartColor(ColorHelper.toColor("#F7F7F7"))
                        ?.setShapeGradientEndColor(ColorHelper.toColor("#F7F7F7"))?.into(tvSbj4)
                    tvSbj4.setTextColor(ColorHelper.toColor("#999999"))
                } else {
                    tvSbj4.shapeBuilder?.setShapeGradientStartColor(ColorHelper.toColor("#06BAFF"))
                        ?.setShapeGradientEndColor(ColorHelper.toColor("#2A7AF7"))?.into(tvSbj4)
                    tvSbj4.setTextColor(ColorHelper.toColor("#ffffffff"))

                    tvSbj1.shapeBuilder?.setShapeGradientStartColor(ColorHelper.toColor("#F7F7F7"))
                        ?.setShapeGradientEndColor(ColorHelper.toColor("#F7F7F7"))?.into(tvSbj1)
                    tvSbj1.setTextColor(ColorHelper.toColor("#999999"))
                }
            }else if (ThemeUtils.isThemeC()){

                if (isStage1) {
                    tvSbj1.shapeBuilder?.setShapeSolidColor(ColorHelper.toColor("#2C77EF"))
                        ?.into(tvSbj1)
                    tvSbj1.setTextColor(ColorHelper.toColor("#ffffffff"))

                    tvSbj4.shapeBuilder?.setShapeSolidColor(ColorHelper.toColor("#00000000"))
                        ?.into(tvSbj4)
                    tvSbj4.setTextColor(ColorHelper.toColor("#2C77EF"))
                } else {
                    tvSbj1.shapeBuilder?.setShapeSolidColor(ColorHelper.toColor("#00000000"))
                        ?.into(tvSbj1)
                    tvSbj1.setTextColor(ColorHelper.toColor("#2C77EF"))

                    tvSbj4.shapeBuilder?.setShapeSolidColor(ColorHelper.toColor("#2C77EF"))
                        ?.into(tvSbj4)
                    tvSbj4.setTextColor(ColorHelper.toColor("#ffffffff"))
                }
            }else if (ThemeUtils.isThemeB()){
                if (isStage1) {
                    // Theme B also sets a 15dp corner radius on both tabs each time it restyles
                    // them.
                    tvSbj1.shapeBuilder?.setShapeSolidColor(ColorHelper.toColor("#4591F7"))?.setShapeCornersRadius(DensityUtils.dp( 15f))
                        ?.into(tvSbj1)
                    tvSbj1.setTextColor(ColorHelper.toColor("#ffffffff"))

                    tvSbj4.shapeBuilder?.setShapeSolidColor(ColorHelper.toColor("#f0f0f0"))?.setShapeCornersRadius(DensityUtils.dp( 15f))?.into(tvSbj4)
                    tvSbj4.setTextColor(ColorHelper.toColor("#999999"))

                } else {
                    tvSbj1.shapeBuilder?.setShapeSolidColor(ColorHelper.toColor("#f0f0f0"))?.setShapeCornersRadius(DensityUtils.dp( 15f))
                        ?.into(tvSbj1)
                    tvSbj1.setTextColor(ColorHelper.toColor("#999999"))

                    tvSbj4.shapeBuilder?.setShapeSolidColor(ColorHelper.toColor("#4591F7"))?.setShapeCornersRadius(DensityUtils.dp( 15f))?.into(tvSbj4)
                    tvSbj4.setTextColor(ColorHelper.toColor("#ffffffff"))

                }
            }

        }
    }


    /**
     * Gives the base class the toolbar's status-bar view.
     */
    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun initDataObserver() {
        mViewModel.apply {
            // The placeholder curve is drawn in the placeholder colour. The recent and best curves
            // are drawn in the results colour. Each emission adds one more data set to the chart.
            getPlaceholderChart().observe(this@TranscriptsActivity){ addCurveToChart(true,it) }
            getRecentChart().observe(this@TranscriptsActivity){
                firstCurve = it
                addCurveToChart(false,it)
            }
            getBestChart().observe(this@TranscriptsActivity){
                secondCurve = it
                addCurveToChart(false,it)
            }
            getGrades().observe(this@TranscriptsActivity){
                adapter?.setList(it)
                // Shows the score of the first grade in the list, or "0" when there are no grades.
                mDataBinding.tvPoint.text = if (it.isEmpty())"0" else "${it.first().score}"
                if (it.isEmpty()) {
                    //添加EmptyView
                    EmptyTranscriptsBinding.inflate(layoutInflater).apply {
                        adapter?.setEmptyView(root)
                        btnStartExam.setOnClickListener { MockExamActivity.startActivity(requireContext(),currentStage) }
                    }
                }
            }
            getMaxScore().observe(this@TranscriptsActivity){
                // A null max score shows "--" in the label, and the dashboard then gets 1 as its
                // percent.
                mDataBinding.tvHistoryMaxPoint.text = if (it == null)"--" else "${it}分"
                val score: Int = it ?: 1
                if (ThemeUtils.isThemeC()){
                    // Themes C and B look up the dashboard by id instead of through the binding,
                    // and both set the same background and percent.
                    val viewById = mDataBinding.root.findViewById<MyDashboardView>(R.id.pb_dashboard)
                    viewById.setProgressBackground(ColorHelper.toColor("#122C77EF"))
                    viewById.setPercent(score)
                }else if (ThemeUtils.isThemeB()){
                    val viewById = mDataBinding.root.findViewById<MyDashboardView>(R.id.pb_dashboard)
                    viewById.setProgressBackground(ColorHelper.toColor("#122C77EF"))
                    viewById.setPercent(score)
                }
            }
        }
    }

    /**
     * Styles the given curve, appends it to lineDataSets, rebuilds LineData from every set in that
     * list, and reapplies the axis and chart settings before redrawing. Because the axis settings
     * are reapplied on every call, the order in which curves arrive does not change how the axes
     * look.
     */
    private fun addCurveToChart(isPlaceholder: Boolean, curve: LineDataSet) {
        // Turns each x value into a label from stageNumbers. Only values from 1 to 7 can be used
        // as indexes.
        val newFormatter = object :ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return stageNumbers[value.toInt()-1].toString()
            }
        }

        val color1 = ColorHelper.toColor("#4259FB")
        val color2 = ColorHelper.toColor("#30B14B")
        if (isPlaceholder) {
            curve.setColor(color1)
            curve.setCircleColor(color1)
        } else {
            curve.setColor(color2)
            curve.setCircleColor(color2)
        }
        curve.setLineWidth(2.0f)
        curve.setCircleRadius(4.0f)
        curve.setDrawValues(false)
        curve.setDrawCircleHole(false)
        curve.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        // Appending here is what lets the placeholder, recent and best curves sit on the chart
        // together.
        lineDataSets.add(curve);

        // A new LineData is built from the whole list, so the chart always shows exactly the
        // curves that lineDataSets holds.
        var lineData = LineData(lineDataSets)

        val xAxis = mDataBinding.lcTranscripts.xAxis
        val axisLeft = mDataBinding.lcTranscripts.axisLeft
        val axisRight = mDataBinding.lcTranscripts.axisRight
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setEnabled(true)
        xAxis.setDrawGridLines(false)
        xAxis.setValueFormatter(newFormatter)
        xAxis.setTextColor(ColorHelper.toColor("#999999"))

        axisRight.setEnabled(false)

        axisLeft.setDrawGridLines(true)
        axisLeft.setGridColor(ColorHelper.toColor("#F6F6F9"))
        axisLeft.setAxisLineColor( ColorHelper.toColor("#ECF1FE"))

        axisLeft.setEnabled(true)
        axisLeft.setAxisMinimum(0f)
        // The y range is fixed at 0 to 105, which leaves a little room above scores near 100.
        axisLeft.setAxisMaximum(105f)
        axisLeft.setTextColor(ColorHelper.toColor("#999999"))

        //不显示说明
        mDataBinding.lcTranscripts.legend.setEnabled(false)
        //不绘制网格背景
        mDataBinding.lcTranscripts.setDrawGridBackground(false)
        //隐藏描述
        mDataBinding.lcTranscripts.description.setText("")
        mDataBinding.lcTranscripts.data = lineData

        // The chart is display-only, with touch, drag and scaling all turned off.
        mDataBinding.lcTranscripts.setTouchEnabled(false)
        mDataBinding.lcTranscripts.setDragEnabled(false)
        mDataBinding.lcTranscripts.setScaleEnabled(false)


        //刷新
        mDataBinding.lcTranscripts.invalidate()

    }



}
