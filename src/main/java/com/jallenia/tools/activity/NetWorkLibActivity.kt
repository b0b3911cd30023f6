/*
 * Shows details of the current network and runs a speed test. initView fills the name, type and
 * address once, then starts the test. SpeedTestManager reports progress through a callback whose
 * state code picks which text to update. The restart view reruns the test, onDestroy stops it, and
 * the first onResume may show an ad.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.didichuxing.doraemonkit.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.RouteScanner
import com.jallenia.tools.util.SpeedTestManager
import com.jallenia.tools.util.WifiUtils

/**
 * 网络检测：当前网络的名称、类型、地址，并测出延时、下载与上传速度
 */
class NetWorkLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private var adShown = false

    override fun getLayoutId(): Int = R.layout.activity_net_work_new_v2

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init()
        findViewById<View>(R.id.must_back_any)?.setOnClickListener { finish() }
        // Every type other than WiFi, including no connection, shows the mobile label as the name.
        val wifi = RouteScanner.getNetworkType(this) == ConnectivityManager.TYPE_WIFI
        findViewById<TextView>(R.id.must_current_wifi_name_tv)?.text = if (wifi) WifiUtils.getSsid() else "移动网络"
        // A type of -1 shows as not connected; every other non-WiFi type shows as mobile data.
        findViewById<TextView>(R.id.must_dd_network_type_tv)?.text = when (RouteScanner.getNetworkType(this)) {
            ConnectivityManager.TYPE_WIFI -> "WiFi"
            -1 -> "未连接"
            else -> "移动数据"
        }
        // The address always comes from WiFi connection info, even when the type is mobile.
        findViewById<TextView>(R.id.must_dd_baseInfo_ip_tv)?.text = RouteScanner.getIpAddress(WifiUtils.getConnectionInfo2().ipAddress)
        findViewById<View>(R.id.must_restart_any)?.setOnClickListener { startTest() }
        startTest()
    }

    override fun initDataObserver() {}

    private fun startTest() {
        findViewById<TextView>(R.id.must_net_state_any)?.text = "检测中…"
        // The manager is a shared singleton, and results arriving after destruction are dropped.
        // States 8, 1 and 4 fill delay, download and upload; 3 and 6 show the timeout text; 9
        // marks completion; other states change nothing.
        SpeedTestManager.getInstance().startTestSpeed { result, state ->
            if (isDestroyed) return@startTestSpeed
            when (state) {
                8 -> findViewById<TextView>(R.id.must_network_delay_tv)?.text = "${result.netDelay}ms"
                // Only the newest sample of each speed list is shown, formatted to two decimals
                // with a size unit and a per-second suffix.
                1 -> findViewById<TextView>(R.id.must_download_speed_tv)?.text =
                    ConvertUtils.byte2FitMemorySize(result.listDownloadingSpeed.last(), 2) + "/s"
                4 -> findViewById<TextView>(R.id.must_upload_speed_tv)?.text =
                    ConvertUtils.byte2FitMemorySize(result.listUploadSpeed.last(), 2) + "/s"
                3, 6 -> findViewById<TextView>(R.id.must_net_state_any)?.text = "网络超时，请重试"
                9 -> findViewById<TextView>(R.id.must_net_state_any)?.text = "检测完成"
            }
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

    override fun onDestroy() {
        // Stopped before super.onDestroy so that the shared manager does not keep testing for a
        // finished screen.
        SpeedTestManager.getInstance().stopTestSpeed()
        super.onDestroy()
    }

    companion object {
        fun startActivity(context: Context, @LayoutRes layoutResID: Int?, adType: Int = 0, darkID: Boolean = false) {
            context.startActivity(Intent(context, NetWorkLibActivity::class.java).apply {
                layoutResID?.let { putExtra("layoutResID", it) }
                putExtra("ad_type", adType)
                putExtra("darkID", darkID)
            })
        }
    }
}
