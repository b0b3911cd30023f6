/*
 * Runs a step-by-step network troubleshooting screen. The launching Intent supplies a ScanFunction
 * and a NetworkDiagnosisConfig, and initView binds the views before reading those extras and
 * loading the question and answers from the view model. Timed posts chain the steps. 1000 ms after
 * the texts arrive, the first answer and the check area appear. 500 ms later the arrow starts
 * spinning and checkNetworkType runs with a ConnectionStateCallback. setupSpeedList, reached
 * through SpeedListCallback, builds the speed grid, and 2000 ms later it asks buildSpeedAdvice for
 * the result text. NestedResultTextCallback and SpeedListCallback reach the screen through its
 * internal members.
 */
package com.jallenia.tools.wifi.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.view.GridDividerItemDecoration
import com.jallenia.tools.wifi.ui.adapter.RemoveObstaclesTestSpeedAdapter
import com.jallenia.tools.wifi.vm.RemoveObstaclesViewModel
import com.gyf.immersionbar.ImmersionBar
import com.core.util.DensityUtils
import unnamed.NetworkDiagnosisConfig
import unnamed.ScanFunction
import unnamed.SpeedTestItem
import unnamed.SpeedTestLauncher

/**
 * 排除障碍页面。
 *
 * 功能：
 * - 根据 type 展示对应的问题与回答；
 * - 触发网络检测并展示测速列表；
 * - 展示结果文字，并按 ad_type 调用广告。
 */
class RemoveObstaclesActivity : BaseLibActivity<RemoveObstaclesViewModel>() {

    /**
     * Set to true on the first onResume, so the ad call there runs once per activity instance and
     * not on every return to the screen.
     */
    private var shouldShowAd = false

    /**
     * Both lateinit values are filled by initData. Reading either one before initView has called
     * initData throws UninitializedPropertyAccessException.
     */
    internal lateinit var scanType: ScanFunction
    internal lateinit var diagnosisConfig: NetworkDiagnosisConfig
    /**
     * Both start at 0 and are passed by requestSpeedData as the second and third arguments of
     * buildSpeedAdvice. Their values are read when that call runs, 2000 ms after setupSpeedList.
     */
    internal var timeoutContainerId = 0
    internal var listOnceType = 0
    /**
     * Assigned only by setupSpeedList, so it stays uninitialized until a speed list arrives.
     */
    private lateinit var speedAdapter: RemoveObstaclesTestSpeedAdapter

    // ==== 视图引用（可空） ====
    private var scrollView: NestedScrollView? = null
    /**
     * These internal views are also used by callback classes such as NestedResultTextCallback. All
     * are nullable because findViewById may find nothing, and each use in this class goes through
     * a safe call or a null check.
     */
    internal var txtQuestion: TextView? = null
    internal var containerAnswer1: View? = null
    internal var txtAnswer1: TextView? = null
    internal var containerAnswer2: View? = null
    internal var txtAnswer2: TextView? = null
    private var rvTestItems: RecyclerView? = null
    internal var containerResult: View? = null
    internal var txtResult: TextView? = null
    internal var containerCheck: View? = null
    internal var txtItem1Result: TextView? = null
    internal var ivItem1Arrow: ImageView? = null
    internal var containerItem2: View? = null
    internal var txtItem2Result1: TextView? = null
    internal var txtItem2Result2: TextView? = null
    internal var txtItem2Result3: TextView? = null
    internal var txtItem2Result4: TextView? = null
    internal var txtItem2Result5: TextView? = null
    internal var txtItem2Result6: TextView? = null
    internal var txtItem2Result7: TextView? = null
    internal var txtItem2Result8: TextView? = null
    internal var ivItem2Result8: ImageView? = null
    internal var txtItem2Result9: TextView? = null
    internal var ivItem2Result9: ImageView? = null
    internal var txtItem2Result10: TextView? = null
    internal var ivItem2Result10: ImageView? = null
    internal var txtItem2Result11: TextView? = null
    internal var ivItem2Result11: ImageView? = null

    override fun getViewModelClass(): Class<RemoveObstaclesViewModel> = RemoveObstaclesViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_remove_obstacles

    override fun initView() {
        // 顶部安全区适配
        val topPadding = findViewById<View>(R.id.must_top_any)
        // Uses the must_top_any view, when present, as the status-bar spacer and chooses dark
        // status-bar text according to isDarkMode(); init() applies the settings.
        ImmersionBar.with(this).apply {
            topPadding?.let { statusBarView(it) }
            statusBarDarkFont(isDarkMode())
            init()
        }

        // 绑定视图
        findViewById<View>(R.id.must_back_any)?.setOnClickListener { onBackClicked(it) }
        scrollView = findViewById(R.id.must_nested_scroll_view)
        txtQuestion = findViewById(R.id.must_msg_question_tv)
        containerAnswer1 = findViewById(R.id.must_msg_answer_1_any)
        txtAnswer1 = findViewById(R.id.must_msg_answer_1_tv)
        containerAnswer2 = findViewById(R.id.must_msg_answer_2_any)
        txtAnswer2 = findViewById(R.id.must_msg_answer_2_tv)
        rvTestItems = findViewById(R.id.must_recycler_view)
        containerResult = findViewById(R.id.must_result_any)
        txtResult = findViewById(R.id.must_result_tv)
        containerCheck = findViewById(R.id.must_check_any)
        txtItem1Result = findViewById(R.id.must_item1_result_tv)
        ivItem1Arrow = findViewById(R.id.must_item1_result_iv)
        containerItem2 = findViewById(R.id.must_item2_any)
        txtItem2Result1 = findViewById(R.id.must_item2_result1_tv)
        txtItem2Result2 = findViewById(R.id.must_item2_result2_tv)
        txtItem2Result3 = findViewById(R.id.must_item2_result3_tv)
        txtItem2Result4 = findViewById(R.id.must_item2_result4_tv)
        txtItem2Result5 = findViewById(R.id.must_item2_result5_tv)
        txtItem2Result6 = findViewById(R.id.must_item2_result6_tv)
        txtItem2Result7 = findViewById(R.id.must_item2_result7_tv)
        txtItem2Result8 = findViewById(R.id.must_item2_result8_tv)
        ivItem2Result8 = findViewById(R.id.must_item2_result8_iv)
        txtItem2Result9 = findViewById(R.id.must_item2_result9_tv)
        ivItem2Result9 = findViewById(R.id.must_item2_result9_iv)
        txtItem2Result10 = findViewById(R.id.must_item2_result10_tv)
        ivItem2Result10 = findViewById(R.id.must_item2_result10_iv)
        txtItem2Result11 = findViewById(R.id.must_item2_result11_tv)
        ivItem2Result11 = findViewById(R.id.must_item2_result11_iv)

        // Views are bound first because the loadQuestions callback writes into them. initData must
        // come before loadQuestions because it sets scanType.
        initData()
        loadQuestions()
    }

    /**
     * 首次 onResume 时按 ad_type 调用对应的广告入口（1 或 2）。
     */
    override fun onResume() {
        super.onResume()
        if (!shouldShowAd) {
            shouldShowAd = true
            // ad_type defaults to 0. Any value other than 1 or 2 triggers no ad.
            when (intent.getIntExtra("ad_type", 0)) {
                1 -> adStartInterstitial()
                2 -> adStartFull()
            }
        }
    }

    override fun initDataObserver() {}

    /**
     * 从 Intent 中解析配置信息，拿到扫描种类后，将配置交给 ViewModel。
     */
    private fun initData() {
        // Both extras are required. A missing extra yields null, and casting null to these
        // non-null types throws, so launch this screen through startActivity below, which always
        // puts both.
        scanType = intent.getSerializableExtra("type") as ScanFunction
        diagnosisConfig = intent.getSerializableExtra("config") as NetworkDiagnosisConfig
        // The view model gets the config before this screen calls any of its build or check
        // methods.
        getViewModel().setConfig(diagnosisConfig)
    }

    /**
     * 初始化速率测试列表。
     */
    internal fun setupSpeedList(list: ArrayList<SpeedTestItem>) {
        // The six colors and the six labels are handed to the adapter in the same tier order, from
        // the fastest tier to the worst.
        val layoutResId = diagnosisConfig.removeObstaclesTestItemLayout
        val highSpeedColor = diagnosisConfig.fastColor
        val mediumSpeedColor = diagnosisConfig.goodColor
        val normalSpeedColor = diagnosisConfig.normalColor
        val slowSpeedColor = diagnosisConfig.slowColor
        val poorSpeedColor = diagnosisConfig.badColor
        val veryPoorSpeedColor = diagnosisConfig.worstColor
        val highSpeedLabel = diagnosisConfig.speedTextExcellent
        val mediumSpeedLabel = diagnosisConfig.speedTextFast
        val normalSpeedLabel = diagnosisConfig.speedTextNormal
        val slowSpeedLabel = diagnosisConfig.speedTextSlow
        val poorSpeedLabel = diagnosisConfig.speedTextPoor
        val veryPoorSpeedLabel = diagnosisConfig.speedTextWorst
        speedAdapter = RemoveObstaclesTestSpeedAdapter(
            layoutResId,
            list,
            highSpeedColor,
            mediumSpeedColor,
            normalSpeedColor,
            slowSpeedColor,
            poorSpeedColor,
            veryPoorSpeedColor,
            highSpeedLabel,
            mediumSpeedLabel,
            normalSpeedLabel,
            slowSpeedLabel,
            poorSpeedLabel,
            veryPoorSpeedLabel
        )
        rvTestItems?.apply {
            visibility = View.VISIBLE
            // startLevel is used as the GridLayoutManager span count, so a value of 3 lays out
            // three items per row. GridLayoutManager rejects a span count below 1.
            layoutManager = GridLayoutManager(this@RemoveObstaclesActivity, diagnosisConfig.startLevel)
            // Column and row spacing come from currentIndex and maxItems, each passed through
            // DensityUtils.dp. The divider color comes from scanBackgroundColor.
            val spacingColumn = DensityUtils.dp(diagnosisConfig.currentIndex)
            val spacingRow = DensityUtils.dp(diagnosisConfig.maxItems)
            val itemDecorationColor = diagnosisConfig.scanBackgroundColor
            // Each call adds one more decoration, so running setupSpeedList twice on the same
            // RecyclerView would stack the spacing.
            addItemDecoration(GridDividerItemDecoration(spacingColumn, spacingRow, itemDecorationColor))
            adapter = speedAdapter
        }
        scrollToBottom()
        // The description view id is registered with the adapter before the listener is set, so
        // that clicks on that view reach the listener below.
        speedAdapter.addChildClickViewIds(R.id.tv_speed_desc_stv)
        speedAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_speed_desc_stv) {
                // The clicked position indexes adapter.data. That item's name is passed to
                // SpeedTestLauncher as itemId, together with the same config.
                val item = adapter.data[position] as SpeedTestItem
                val task = item.name
                SpeedTestLauncher.launch(
                    this@RemoveObstaclesActivity,
                    itemId = task,
                    config = diagnosisConfig
                )
            }
        }
        // The advice request is posted on containerResult two seconds after the list is shown. If
        // that view was not found, the request is never scheduled.
        containerResult?.postDelayed({ requestSpeedData(list) }, 2000L)
    }

    /**
     * Requests advice for the given items and shows the returned text in the result area, then
     * scrolls so the text is visible. The first argument is always true on this path.
     */
    private fun requestSpeedData(itemList: ArrayList<SpeedTestItem>) {
        getViewModel().buildSpeedAdvice(
            true,
            timeoutContainerId,
            listOnceType,
            itemList
        ) { resultText ->
            containerResult?.visibility = View.VISIBLE
            txtResult?.text = resultText
            scrollToBottom()
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Returns without doing anything when there is no scroll view.
     */
    internal fun scrollToBottom() {
        val scrollView = this.scrollView ?: return
        // Posting delays fullScroll until the pending layout changes are done, so content made
        // visible just before this call is inside the scroll range.
        scrollView.post {
            scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * 让 view 绕自身中心无限旋转。
     */
    internal fun startRotationAnimation(view: View?) {
        val target = view ?: return
        // The pivot is in absolute pixels, taken from the view's current size. A 48x40 view turns
        // about (24, 20), and odd sizes round down, so a width of 49 gives 24. A view not yet laid
        // out has size 0 and would spin around its top-left corner.
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.ABSOLUTE,
            (target.width / 2).toFloat(),
            Animation.ABSOLUTE,
            (target.height / 2).toFloat()
        )
        // One full turn every 500 ms, repeated until stopRotationAnimation clears it.
        rotateAnimation.duration = 500
        rotateAnimation.repeatCount = Animation.INFINITE
        target.startAnimation(rotateAnimation)
    }

    internal fun stopRotationAnimation(view: View?) {
        view?.clearAnimation()
    }

    /**
     * 加载问题与答案。
     */
    private fun loadQuestions() {
        // The app name string and scanType go to the view model, which returns a map. A missing
        // question, answer1 or answer2 key leaves that text empty instead of null.
        getViewModel().buildQuestionAnswers(
            resources.getString(R.string.app_name),
            scanType
        ) { questionMap ->
            txtQuestion?.text = questionMap["question"] ?: ""
            txtAnswer1?.text = questionMap["answer1"] ?: ""
            txtAnswer2?.text = questionMap["answer2"] ?: ""
            // The answers are revealed 1000 ms after the texts are set. revealAnswers shows only
            // the first answer's container.
            containerAnswer1?.postDelayed({ revealAnswers() }, 1000L)
        }
    }

    /**
     * 展示第一条回答和检测区域，随后开始检测。
     */
    private fun revealAnswers() {
        containerAnswer1?.visibility = View.VISIBLE
        containerCheck?.visibility = View.VISIBLE
        // Detection starts 500 ms after the reveal, which is 1.5 s after the question texts
        // arrive.
        containerAnswer1?.postDelayed({ startResultLoading() }, 500L)
    }

    private fun startResultLoading() {
        // The arrow starts spinning before checkNetworkType, so it turns while the check runs.
        // ConnectionStateCallback receives this activity.
        startRotationAnimation(ivItem1Arrow)
        getViewModel().checkNetworkType(
            this,
            ConnectionStateCallback(this)
        )
    }

    companion object {

        /**
         * 启动排除障碍页面。
         * @param context 调用来源上下文
         * @param layoutResId 以 "layoutResID" 传入的布局 ID，可为空
         * @param adType 以 "ad_type" 传入的广告类型
         * @param darkId 以 "darkID" 传入的标记
         * @param type 扫描种类
         * @param config NetworkDiagnosisConfig 配置
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int?,
            adType: Int,
            darkId: Boolean,
            type: ScanFunction,
            config: NetworkDiagnosisConfig,
        ) {
            // layoutResID is put only when it is non-null. The other four extras are always put,
            // and type and config are the two that initData reads back.
            context.startActivity(Intent(context, RemoveObstaclesActivity::class.java).apply {
                layoutResId?.let { putExtra("layoutResID", it) }
                putExtra("ad_type", adType)
                putExtra("darkID", darkId)
                putExtra("type", type)
                putExtra("config", config)
            })
        }
    }
}
