/*
 * Reads the current Wi-Fi connection through one shared WifiManager and turns its SSID into a
 * display name, or an empty string when not on Wi-Fi.
 */
package com.jallenia.tools.util

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.jallenia.tools.ToolsConfig

object WifiUtils {

    /**
     * Created on first use, so ToolsConfig.app must be set before any call.
     */
    private val wifiManager by lazy {
        ToolsConfig.app.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    @Suppress("DEPRECATION")
    fun getConnectionInfo2(): WifiInfo {
        return wifiManager.connectionInfo
    }

    fun getSsid(): String {
        if (!NetworkCheckUtil.isWifi) {
            return ""
        }
        val ssid = wifiManager.connectionInfo.ssid
        val s = ssid.replace("\"", "")
        // The platform's placeholder for an unavailable name is replaced with a fixed label.
        if (s == "<unknown ssid>") {
            return "未知网络"
        }
        return s
    }
}
