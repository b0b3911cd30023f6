/*
 * Lists the devices found on the current network. initView builds the adapter from optional
 * styling extras and starts one scan. RouteScanner.scanRoutes then calls back once per device and
 * finally with finished set. Each device becomes a ScanningInternetModel appended to devices,
 * which is the list the adapter reads, and the counter shows its size.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.tools.R
import com.jallenia.tools.adapter.ScanningInternetAdapter
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.ScanningInternetModel
import com.jallenia.tools.util.RouteScanner
import com.jallenia.tools.util.WifiUtils

/**
 * 蹭网检测：扫描当前网络里应答的设备并列出
 */
class ScanningInternetLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private var adShown = false
    /**
     * Shared with the adapter; rows are only appended, each followed by notifyItemInserted.
     */
    private val devices = ArrayList<ScanningInternetModel>()
    private lateinit var adapter: ScanningInternetAdapter

    override fun getLayoutId(): Int = R.layout.activity_scanning_internet

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init()
        findViewById<View>(R.id.must_back_any)?.setOnClickListener { finish() }
        findViewById<TextView>(R.id.must_wifi_name_tv)?.text = WifiUtils.getSsid()
        findViewById<ImageView>(R.id.must_icon_iv)?.setImageResource(intent.getIntExtra("myselfIcon", R.drawable.scanning_myself_new))
        // The defaults here match the launcher's defaults, so an intent without these extras
        // styles the rows the same as one built with the defaults.
        adapter = ScanningInternetAdapter(
            devices,
            intent.getIntExtra("itemLayoutResID", R.layout.item_scanning_internet_new),
            intent.getIntExtra("mode", 0),
            intent.getIntExtra("activeColor", "#365EEC".toColor()),
            intent.getIntExtra("inactiveColor", "#36383E".toColor())
        )
        findViewById<RecyclerView>(R.id.must_rcv)?.apply {
            layoutManager = LinearLayoutManager(this@ScanningInternetLibActivity)
            adapter = this@ScanningInternetLibActivity.adapter
        }
        scan()
    }

    override fun initDataObserver() {}

    private fun scan() {
        val general = intent.getStringExtra("generalLabel") ?: "通用设备"
        val self = RouteScanner.getIpAddress(WifiUtils.getConnectionInfo2().ipAddress)
        findViewById<TextView>(R.id.must_progress_tv)?.text = "正在扫描…"
        RouteScanner.scanRoutes(this) { device, finished ->
            if (isDestroyed) return@scanRoutes
            // The finished call only changes the progress text and adds no row.
            if (finished) {
                findViewById<TextView>(R.id.must_progress_tv)?.text = "扫描完成"
                return@scanRoutes
            }
            // The first device reported is taken to be this phone: it gets the myself icon, the
            // current-device tip and this device's own address.
            val own = devices.isEmpty()
            // A blank scanned name is shown as unknownLabel. Every row carries generalLabel, and
            // rows after the first get otherIcon and an empty tip.
            devices.add(
                ScanningInternetModel(
                    if (own) intent.getIntExtra("myselfIcon", R.drawable.scanning_myself_new)
                    else intent.getIntExtra("otherIcon", R.drawable.scanning_other_new),
                    device.name.ifEmpty { intent.getStringExtra("unknownLabel") ?: "未知" },
                    if (own && self != "0.0.0.0") self else device.ip,
                    general,
                    tip = if (own) intent.getStringExtra("currentLabel") ?: "当前设备" else ""
                )
            )
            // The counter follows the list size, so it includes this phone.
            adapter.notifyItemInserted(devices.size - 1)
            findViewById<TextView>(R.id.must_num_tv)?.text = devices.size.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked and set before the ad starts, so resuming after the ad closes shows no second
        // one.
        if (!adShown) {
            adShown = true
            when (intent.getIntExtra("ad_type", 0)) {
                1 -> adStartInterstitial()
                2 -> adStartFull()
            }
        }
    }

    companion object {
        /**
         * itemLayoutResID has no default, and layoutResID is written only when non-null. adType 1
         * or 2 picks the ad shown on the first resume.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int?,
            @LayoutRes itemLayoutResID: Int,
            adType: Int = 0,
            darkID: Boolean = false,
            mode: Int = 0,
            myselfIcon: Int = R.drawable.scanning_myself_new,
            otherIcon: Int = R.drawable.scanning_other_new,
            activeColor: Int = "#365EEC".toColor(),
            inactiveColor: Int = "#36383E".toColor(),
            generalLabel: String = "通用设备",
            unknownLabel: String = "未知",
            currentLabel: String = "当前设备"
        ) {
            context.startActivity(Intent(context, ScanningInternetLibActivity::class.java).apply {
                layoutResID?.let { putExtra("layoutResID", it) }
                putExtra("itemLayoutResID", itemLayoutResID)
                putExtra("ad_type", adType)
                putExtra("darkID", darkID)
                putExtra("mode", mode)
                putExtra("myselfIcon", myselfIcon)
                putExtra("otherIcon", otherIcon)
                putExtra("activeColor", activeColor)
                putExtra("inactiveColor", inactiveColor)
                putExtra("generalLabel", generalLabel)
                putExtra("unknownLabel", unknownLabel)
                putExtra("currentLabel", currentLabel)
            })
        }
    }
}
