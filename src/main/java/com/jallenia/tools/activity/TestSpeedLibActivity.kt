/*
 * Measures the delay to each site in one category. initView builds one row per site from the
 * category chosen in the intent and shows pendingText until a result arrives. The start view then
 * asks RouteScanner.getHttpDelay about every host in one pass, and each call gets a
 * SpeedResultCallback with the row's position and views. The site table lives in the companion and
 * is keyed by TestSpeedEnum.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.tools.R
import com.jallenia.tools.adapter.TestSpeedAdapter
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.TestSpeedEnum
import com.jallenia.tools.model.TestSpeedModel
import com.jallenia.tools.util.RouteScanner

/**
 * 分类测速：对一类热门网站逐个测打开延时
 */
class TestSpeedLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private var adShown = false
    /**
     * Row models in site order; positions here match the adapter positions that startTest uses.
     */
    internal val models = ArrayList<TestSpeedModel>()
    internal lateinit var adapter: TestSpeedAdapter

    override fun getLayoutId(): Int = R.layout.activity_test_speed

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init()
        // checkType must be present as a TestSpeedEnum, otherwise this cast fails.
        val type = intent.getSerializableExtra("checkType") as TestSpeedEnum
        // A missing pendingText and an empty one both fall back to --ms.
        val pendingText = intent.getStringExtra("pendingText").orEmpty().ifEmpty { "--ms" }
        findViewById<View>(R.id.must_back_any)?.setOnClickListener { finish() }
        findViewById<TextView>(R.id.must_test_name_tv)?.text = type.title
        // The host goes into the model's ip field, which startTest later passes to getHttpDelay.
        sites(type).forEach { (icon, name, host) -> models.add(TestSpeedModel(icon, name, pendingText, host)) }
        adapter = TestSpeedAdapter(models, intent.getIntExtra("itemLayoutResID", R.layout.item_test_speed_new))
        findViewById<RecyclerView>(R.id.rcv_list)?.apply {
            layoutManager = LinearLayoutManager(this@TestSpeedLibActivity)
            adapter = this@TestSpeedLibActivity.adapter
        }
        findViewById<View>(R.id.must_start_tv)?.setOnClickListener { startTest() }
    }

    override fun initDataObserver() {}

    private fun startTest() {
        // getViewByPosition finds views only for rows that are currently laid out, so off-screen
        // rows get null views; the as? casts let their requests start anyway.
        models.forEachIndexed { position, model ->
            val loading = adapter.getViewByPosition(position, R.id.must_lottie_animation_view) as? LottieAnimationView
            val speedView = adapter.getViewByPosition(position, R.id.must_speed_tv) as? TextView
            // The spinner shows, and the speed text turns INVISIBLE, which keeps its space in the
            // row.
            loading?.visibility = View.VISIBLE
            speedView?.visibility = View.INVISIBLE
            // The count argument is 1, with one call per row issued in order within the same loop.
            RouteScanner.getHttpDelay(model.ip, 1, SpeedResultCallback(this, position, loading, speedView))
        }
    }

    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            when (intent.getIntExtra("ad_type", 0)) {
                1 -> adStartInterstitial()
                2 -> adStartFull()
            }
        }
    }

    companion object {
        /** 各类测速的网站：图标、名称、地址 */
        private fun sites(type: TestSpeedEnum): List<Triple<Int, String, String>> = when (type) {
            // The when is used as a value, so a new TestSpeedEnum constant will not compile until
            // it has a list here.
            TestSpeedEnum.VIDEO -> listOf(Triple(R.drawable.icon_video_tencent, "腾讯视频", "v.qq.com"),
                Triple(R.drawable.icon_video_youku, "优酷", "youku.com"), Triple(R.drawable.icon_video_aqy, "爱奇艺", "iqiyi.com"),
                Triple(R.drawable.icon_video_watermelon, "西瓜视频", "ixigua.com"))
            TestSpeedEnum.GAME -> listOf(Triple(R.drawable.icon_game_king, "王者荣耀", "pvp.qq.com"),
                Triple(R.drawable.icon_game_lol, "英雄联盟手游", "lol.qq.com"), Triple(R.drawable.icon_game_cf, "穿越火线", "cfm.qq.com"),
                Triple(R.drawable.icon_game_ys, "原神", "ys.mihoyo.com"))
            TestSpeedEnum.STREAM -> listOf(Triple(R.drawable.icon_stream_dy, "抖音", "douyin.com"),
                Triple(R.drawable.icon_stream_ks, "快手", "kuaishou.com"), Triple(R.drawable.icon_stream_huya, "虎牙直播", "huya.com"),
                Triple(R.drawable.icon_stream_douyu, "斗鱼", "douyu.com"))
            // Categories from here on have two sites each and reuse the same two generic icons;
            // video, game and stream have four each.
            TestSpeedEnum.TICKET -> listOf(Triple(R.drawable.icon_web_sina, "12306", "12306.cn"),
                Triple(R.drawable.icon_web_zh, "携程", "ctrip.com"))
            TestSpeedEnum.SEARCH -> listOf(Triple(R.drawable.icon_web_sina, "百度", "baidu.com"),
                Triple(R.drawable.icon_web_zh, "必应", "bing.com"))
            TestSpeedEnum.CLASS -> listOf(Triple(R.drawable.icon_web_sina, "中国大学MOOC", "icourse163.org"),
                Triple(R.drawable.icon_web_zh, "腾讯课堂", "ke.qq.com"))
            TestSpeedEnum.SHOPPING -> listOf(Triple(R.drawable.icon_web_sina, "淘宝", "taobao.com"),
                Triple(R.drawable.icon_web_zh, "京东", "jd.com"))
            // NEWS and SECOND_NEWS share one list.
            TestSpeedEnum.NEWS, TestSpeedEnum.SECOND_NEWS -> listOf(Triple(R.drawable.icon_web_sina, "新浪", "sina.com.cn"),
                Triple(R.drawable.icon_web_zh, "知乎", "zhihu.com"))
        }

        /**
         * speedType is stored under ad_type, so it decides the ad on the first resume: 1 means
         * interstitial, 2 full-screen, and anything else none.
         */
        fun startActivity(
            context: Context,
            checkType: TestSpeedEnum,
            @LayoutRes layoutResID: Int?,
            @LayoutRes itemLayoutResID: Int = R.layout.item_test_speed_new,
            speedType: Int = 0,
            darkID: Boolean = false,
            pendingText: String = ""
        ) {
            context.startActivity(Intent(context, TestSpeedLibActivity::class.java).apply {
                layoutResID?.let { putExtra("layoutResID", it) }
                putExtra("checkType", checkType)
                putExtra("itemLayoutResID", itemLayoutResID)
                putExtra("ad_type", speedType)
                putExtra("darkID", darkID)
                putExtra("pendingText", pendingText)
            })
        }
    }
}
