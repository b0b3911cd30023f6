/*
 * Fills the Wi-Fi detail rows from the view model's report and starts the route scan. The signal
 * is saved in timeoutContainerId, which RouteUpdateCallback later passes as rssi. Each report
 * creates a fresh counter for RouteScanner's results.
 */
package com.jallenia.tools.wifi.ui.activity

import com.jallenia.tools.util.RouteScanner
import java.util.concurrent.atomic.AtomicReference

/**
 * WiFi信息回调
 */
class WifiInfoCallback(private val activity: RemoveObstaclesActivity) : (String, Int, String, String) -> Unit {
    override fun invoke(ssid: String, signal: Int, linkSpeed: String, ipAddress: String) {
        this.onWifiInfo(ssid, signal, linkSpeed, ipAddress)
    }

    fun onWifiInfo(ssid: String, signal: Int, linkSpeed: String, ipAddress: String) {
        activity.timeoutContainerId = signal
        activity.txtItem2Result1?.setText(ssid)
        activity.txtItem2Result2?.setText("无数据")
        activity.txtItem2Result3?.setText("${signal}dBm")
        activity.txtItem2Result3?.setTextColor(
            when {
                // The colour depends on magnitude only. For example, -50 dBm gives success, -65
                // gives warning, and -80 gives danger.
                Math.abs(signal) <= 55 -> activity.diagnosisConfig.successColor
                Math.abs(signal) in 56..70 -> activity.diagnosisConfig.warningColor
                else -> activity.diagnosisConfig.dangerColor
            }
        )
        // A new zero counter per report keeps repeated reports from sharing failure counts.
        val optimalValue = AtomicReference<Int?>(0)
        RouteScanner.scanRoutes(activity, RouteUpdateCallback(activity, optimalValue))
        activity.txtItem2Result5?.setText(linkSpeed)
        activity.txtItem2Result6?.setText("无数据")
        activity.txtItem2Result7?.setText(ipAddress)
    }
}
