/*
 * Reports whether the GPS provider is enabled. It uses a LocationManager fetched from the app
 * context on first use.
 */
package com.jallenia.tools.util

import android.content.Context
import android.location.LocationManager
import com.jallenia.tools.ToolsConfig

/**
 * @title 定位工具类
 */
object LocationUtil {
    private val locationManager by lazy(
        LocationManagerInitializer
    )

    /**
     * This is passed to lazy as its initializer, so getSystemService runs once, on the first
     * isGpsEnabled call.
     */
    private object LocationManagerInitializer : () -> LocationManager {
        override fun invoke(): LocationManager {
            return ToolsConfig.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
    }

    /**
     * 判断是否开启了GPS定位开关
     */
    fun isGpsEnabled(): Boolean {
        val locationList = locationManager
        return locationList.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

}
