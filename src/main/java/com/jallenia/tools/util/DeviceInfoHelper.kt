/*
 * Reports boot time and Android version through one lazily created instance.
 */
package com.jallenia.tools.util

import android.os.Build
import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 设备信息：开机时间与系统信息
 */
class DeviceInfoHelper private constructor() {

    /** 开机时间 */
    fun startDate(): String {
        // elapsedRealtime counts milliseconds since boot, sleep included; at 10:00 with 2 h
        // elapsed this gives 08:00.
        val bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(bootTime))
    }

    /** 系统信息：系统名、版本与 API 级别 */
    fun systemInfo(): String = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

    companion object {
        val instance by lazy { DeviceInfoHelper() }
    }
}
