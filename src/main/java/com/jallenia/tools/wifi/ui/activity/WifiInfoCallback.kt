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
        activity.layoutResId = signal
        activity.item2Result1?.setText(ssid)
        activity.item2Result2?.setText("无数据")
        activity.item2Result3?.setText("${signal}dBm")
        activity.item2Result3?.setTextColor(
            when {
                Math.abs(signal) <= 55 -> activity.mConfig.successColor
                Math.abs(signal) in 56..70 -> activity.mConfig.warningColor
                else -> activity.mConfig.dangerColor
            }
        )
        val optimalValue = AtomicReference<Int?>(0)
        RouteScanner.scanRoutes(activity, RouteUpdateCallback(activity, optimalValue))
        activity.item2Result5?.setText(linkSpeed)
        activity.item2Result6?.setText("无数据")
        activity.item2Result7?.setText(ipAddress)
    }
}
