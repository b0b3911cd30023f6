/*
 * Measures the signal strength of the current Wi-Fi connection by polling a route scanner, shows
 * the dBm value with a five-level rating, and lets the user stamp readings into a newest-first
 * history list. initView binds the views, registers a broadcast receiver and wires the start, stop
 * and mark buttons. startWifiTest launches a polling coroutine that writes signalStrength, which
 * addRecord later reads. The start button's label doubles as shared state: when it shows the
 * open-Wi-Fi text, a click turns Wi-Fi on instead of starting a test, and initView, startWifiTest
 * and the receiver all switch that label. The companion launcher packs layout, ad and divider
 * options into intent extras.
 */
package com.jallenia.tools.wifi.ui.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.NetWorkWifiBean
import com.jallenia.tools.util.clickNoRepeat
import com.jallenia.tools.util.RouteScanner
import com.jallenia.tools.view.GridDividerItemDecoration
import com.jallenia.tools.wifi.ui.adapter.WifiAnalysisHistoryAdapter
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.net.wifi.WifiManager
import kotlin.math.abs
import com.core.util.DensityUtils
import unnamed.WifiAnalysisItem

class WifiAnalysisActivity : BaseLibActivity<BaseViewModel<*>>() {


    /**
     * Handle of the polling coroutine; it is replaced on each start and cancelled by the stop
     * button and by onDestroy.
     */
    private var wifiTestJob: Job? = null


    /**
     * Wi-Fi管理器
     */
    private lateinit var wifiManager: WifiManager
    /**
     * Last dBm value written by the polling loop; it stays 0 until a scan returns a
     * NetWorkWifiBean, so a record marked before that shows "0dbm".
     */
    private var signalStrength = 0 // 信号强度
    private var signalTextView: TextView? = null
    private var lottieView: LottieAnimationView? = null
    private var numTextView: TextView? = null
    private var startTextView: TextView? = null
    private var functionView: View? = null
    private var markView: View? = null
    private var stopView: View? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Guards onResume so the ad selected by ad_type is started at most once per activity instance,
     * not on every return to the foreground.
     */
    private var adShown = false

    /**
     * Backing list shared by reference with the adapter; every change here must be followed by a
     * notify call on adapter.
     */
    private val history = ArrayList<WifiAnalysisItem>()
    private lateinit var adapter: WifiAnalysisHistoryAdapter

    override fun getLayoutId(): Int = R.layout.activity_wifi_analysis

    override fun initView() {
        ImmersionBar.with(this)
            .apply {
                findViewById<View>(R.id.must_top_any)?.let {
                    statusBarView(it)
                }
                statusBarDarkFont(isDarkMode())
                init()

            }
        findViewById<View>(R.id.must_back_any)?.setOnClickListener {
            finish()
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION) // 监听Wi-Fi连接状态
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION) // 监听Wi-Fi打开/关闭状态
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION) // 监听网络变化
        val wifiReceiver = WifiReceiver()
        registerReceiver(wifiReceiver, intentFilter)
        //  检查Wi-Fi状态
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        signalTextView = findViewById<TextView>(R.id.must_signal_tv)
        lottieView = findViewById<LottieAnimationView>(R.id.must_lottie_animation_view)
        numTextView = findViewById<TextView>(R.id.must_num_tv)
        startTextView = findViewById<TextView>(R.id.must_start_tv)
        functionView = findViewById<View>(R.id.must_function_any)
        markView = findViewById<View>(R.id.must_mark_any)
        stopView = findViewById<View>(R.id.must_stop_any)
        recyclerView = findViewById<RecyclerView>(R.id.must_recycler_view)
        // wifiManager is assigned just above, so this check can run; when Wi-Fi is off, the label
        // is switched so the first click turns Wi-Fi on.
        if (!wifiManager.isWifiEnabled) {
            showToast("WiFi未开启，不能测试WiFi信号强度")
            startTextView?.text = "打开WI-FI"
        }

        // 点击开始测试
        startTextView?.let { it ->
            it.clickNoRepeat(1000) {
                // The label text alone decides the action; any label other than this exact string,
                // including "开始", starts a test.
                if (startTextView?.text == "打开WI-FI") {
                    startTextView?.text = "开始"
                    // Setting isWifiEnabled asks the system to turn Wi-Fi on; the receiver updates
                    // the label again when the connection state changes.
                    wifiManager.isWifiEnabled = true
                } else {
                    startWifiTest()
                }
            }

        }
        // 点击停止测试
        stopView?.let {
            it.clickNoRepeat(1000) {
                startTextView?.visibility = View.VISIBLE
                functionView?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
                lottieView?.cancelAnimation()
                signalTextView?.text = "--"
                numTextView?.text = "0"
                // The adapter holds this same list, so clearing it and then notifying the whole
                // data set keeps the list and the adapter in step.
                history.clear()
                adapter.notifyDataSetChanged()

                // Cancelling the job stops the loop at its next delay, so no later reading
                // overwrites the texts that were just reset.
                wifiTestJob?.cancel()
            }
        }
        // 点击标记记录
        markView?.let {
            it.clickNoRepeat(500) {
                if (wifiManager.isWifiEnabled) {
                    addRecord()
                } else {
                    showToast("WiFi未打开/连接，请检查后再记录")
                }
            }
        }
        // 获取条目布局ID
        val defaultLayoutId = intent.getIntExtra("itemLayoutResId", R.layout.item_wifi_analysis_history)
        // 初始化适配器（需传入布局ID和数据源）
        adapter = WifiAnalysisHistoryAdapter(
            defaultLayoutId,
            history
        )
        // 配置RecyclerView
        recyclerView?.apply {
            // A span count of 1 gives a single-column list.
            layoutManager = GridLayoutManager(this@WifiAnalysisActivity,1)
            val itemSpaceWidth = DensityUtils.dp(0)
            // Divider height comes from the itemSpaceHeight extra in dp, with a default of 1 dp;
            // the horizontal spacing is fixed at 0 dp.
            val itemSpaceHeight = DensityUtils.dp(intent.getIntExtra("itemSpaceHeight", 1))
            // The color falls back to #F1F1F1 when the extra is missing.
            val itemSpaceColor = intent.getIntExtra("itemSpaceColor", "#F1F1F1".toColor())

            val dividerItemDecoration = GridDividerItemDecoration(itemSpaceWidth, itemSpaceHeight, itemSpaceColor)
            addItemDecoration(dividerItemDecoration)
            adapter = this@WifiAnalysisActivity.adapter
        }
    }

    override fun initDataObserver() {
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    /**
     * Takes the networkId of the current connection, and if a saved configuration has the same id,
     * uses that configuration's SSID instead of the one from connectionInfo. The surrounding
     * quotes are then stripped, so "\"Office\"" becomes Office.
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentSsid(): String {
        val connectionInfo = wifiManager.connectionInfo
        var ssid = connectionInfo.ssid
        val id = connectionInfo.networkId
        //遍历已保存的网络
        val configurations = wifiManager.configuredNetworks
        for (config in configurations) {
            if (config.networkId == id) {
                ssid = config.SSID
            }
        }
        //Remove quotes
        return ssid.replace("\"", "")
    }

    private fun addRecord() {
        // Inserting at index 0 keeps the newest reading at the top; the value is whatever the
        // polling loop last wrote, with a dbm suffix, so -45 becomes "-45dbm".
        history.add(0, WifiAnalysisItem(getCurrentSsid(), "${signalStrength}dbm"))
        adapter.notifyItemInserted(0)
    }


    /**
     * 开始Wi-Fi测试
     */
    private fun startWifiTest() {
        // 检查Wi-Fi状态
        if (wifiManager.isWifiEnabled) {
            startTextView?.visibility = View.GONE
            functionView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.VISIBLE
            lottieView?.playAnimation()
            wifiTestJob = launch {
                // 500 iterations with a 500 ms delay each give a reading about every half second
                // for roughly 250 seconds, after which the loop ends on its own.
                repeat(500) {
                    delay(500)
                    val wifiScan = RouteScanner.scan(this@WifiAnalysisActivity)
                    // Results of any other type are skipped, leaving the previous reading on
                    // screen.
                    if (wifiScan is NetWorkWifiBean) {
                        signalStrength = wifiScan.intensity
                        numTextView?.text = wifiScan.intensity.toString()
                        signalTextView?.let {
                            // The rating uses the absolute value, so -35 becomes 35, falls in
                            // 21..40 and gets the second-strongest level; anything beyond 80, such
                            // as -90, gets the weakest level.
                            val intensityInt = abs(signalStrength)
                            val levelText = when {
                                intensityInt in 0..20 -> "极强"
                                intensityInt in 21..40 -> "较强"
                                intensityInt in 41..60 -> "一般"
                                intensityInt in 61..80 -> "较差"
                                else -> "极差"

                            }
                            it.text = levelText
                        }
                    }
                }
            }
        }else{
            // When Wi-Fi is off, no job is started; the label switch makes the next click turn
            // Wi-Fi on.
            startTextView?.text = "打开WI-FI"
        }
    }

    // 广播接收器，用于监听Wi-Fi连接状态变化
    inner class WifiReceiver : BroadcastReceiver() {
        /**
         * The Wi-Fi on/off and connectivity actions registered in initView also arrive here but
         * fall through. Only the DISCONNECTED and CONNECTED network states change the start label;
         * intermediate states leave it as it is.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION == action) {
                // Wi-Fi连接状态发生变化
                val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                if (networkInfo != null) {
                    if (networkInfo.state == NetworkInfo.State.DISCONNECTED) {
                        startTextView?.text = "打开WI-FI"
                    } else if (networkInfo.state == NetworkInfo.State.CONNECTED) {
                        startTextView?.text = "开始"
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the polling loop so it does not keep writing to the views of a destroyed activity.
        wifiTestJob?.cancel()
    }
    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            // ad_type 1 starts an interstitial ad and 2 a full-screen ad; any other value,
            // including the default 0, shows none.
            when (intent.getIntExtra("ad_type", 0)) {
                1 -> {
                    adStartInterstitial()
                }

                2 -> {
                    adStartFull()

                }
            }
        }

    }


    companion object {
        /**
         * Builds the launch intent. layoutResID is added only when layoutId is non-null, while the
         * ad type, darkID, item layout and divider options are always put as extras.
         */
        fun startActivity(
            mContext: Context,
            @LayoutRes layoutId: Int?,
            adType: Int,
            darkID:Boolean,
            @LayoutRes itemLayoutResId: Int,
            itemSpaceHeight:Int,
            itemSpaceColor:Int
        ) {
            val intent = Intent(mContext, WifiAnalysisActivity::class.java)
            layoutId?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra("ad_type", adType)
            intent.putExtra("darkID", darkID)
            // 传递条目布局ID
            intent.putExtra("itemLayoutResId", itemLayoutResId)
            intent.putExtra("itemSpaceHeight", itemSpaceHeight)
            intent.putExtra("itemSpaceColor", itemSpaceColor)

            mContext.startActivity(intent)
        }
    }

}
