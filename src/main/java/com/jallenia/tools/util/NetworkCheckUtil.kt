/*
 * Reports whether the device has a connected network and whether the active network is Wi-Fi. Both
 * checks read the active NetworkInfo from a ConnectivityManager, which is fetched lazily from the
 * application in ToolsConfig. Each check needs ACCESS_NETWORK_STATE.
 */
package com.jallenia.tools.util

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.annotation.RequiresPermission
import com.jallenia.tools.ToolsConfig

/**
 * 网络连接工具
 */
object NetworkCheckUtil {

    private val connectivityManagerLazy = lazy {
        ToolsConfig.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val connectivityManager: ConnectivityManager
        get() = connectivityManagerLazy.value


    /**
     * 当前网络信息
     */
    @get:RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private val activeNetworkInfo2: NetworkInfo?
        get() = connectivityManager.activeNetworkInfo

    /**
     * 判断网络是否连接
     */
    @get:RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    val isConnected: Boolean
        get() {
            val info = activeNetworkInfo2
            // No active network counts as not connected.
            return info?.isConnected ?: false
        }

    /**
     * 当前网络连接是否是wifi
     */
    @get:RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    val isWifi: Boolean
        get() {
            val info = activeNetworkInfo2
            // Needs a non-null, available network of type TYPE_WIFI; isConnected is not checked
            // here.
            return info != null && info.isAvailable && info.type == ConnectivityManager.TYPE_WIFI
        }


}
