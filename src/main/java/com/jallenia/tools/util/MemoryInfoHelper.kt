/*
 * Reports device memory as text: available and total memory in gigabytes to one decimal place, and
 * available memory as a whole-number percentage of total. A lazily created singleton caches the
 * ActivityManager from the first context passed in. It also holds one shared MemoryInfo, which
 * each call refills before reading.
 */
package com.jallenia.tools.util

import android.app.ActivityManager
import android.content.Context
import java.math.BigDecimal

/**
 * 内存信息
 */
class MemoryInfoHelper {
    /**
     * Stays null if the service is not an ActivityManager; memoryInfo is then not refilled and
     * keeps its earlier or initial values.
     */
    private var activityManager: ActivityManager? = null
    private val memoryInfo = ActivityManager.MemoryInfo()

    companion object {
        // Synchronized, so concurrent first calls share one instance.
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            MemoryInfoHelper()
        }

        val instance: MemoryInfoHelper
            get() = lazyInstance.value
    }

    /**
     * 剩余多少内存
     */
    fun getAvailableMemoryText(context: Context): String {
        if (activityManager == null) {
            context.getSystemService(Context.ACTIVITY_SERVICE).let {
                if (it is ActivityManager) {
                    activityManager = it
                }
            }
        }
        activityManager?.run {
            getMemoryInfo(memoryInfo)
        }
        //剩余（GB）
        val availMemory: Double = memoryInfo.availMem.toDouble() / 1073741824
        return "${BigDecimal(availMemory).setScale(1, BigDecimal.ROUND_HALF_UP).toString()}G"
    }

    /**
     * 总共多少内存
     */
    fun getTotalMemoryText(context: Context): String {
        if (activityManager == null) {
            context.getSystemService(Context.ACTIVITY_SERVICE).let {
                if (it is ActivityManager) {
                    activityManager = it
                }
            }
        }
        activityManager?.run {
            getMemoryInfo(memoryInfo)
        }
        //总共（GB）
        val totalMemory: Double = memoryInfo.totalMem.toDouble() / 1073741824
        return "${BigDecimal(totalMemory).setScale(1, BigDecimal.ROUND_HALF_UP).toString()}G"
    }

    /**
     * 剩余内存百分比
     */
    fun getMemoryUsagePercent(context: Context): String{
        if (activityManager == null) {
            context.getSystemService(Context.ACTIVITY_SERVICE).let {
                if (it is ActivityManager) {
                    activityManager = it
                }
            }
        }
        activityManager?.run {
            getMemoryInfo(memoryInfo)
        }
        // 1048576 is 2^20, so these values are logged in MiB.
        LogUtil2.log(">>>availMem ${memoryInfo.availMem / 1048576}  totalMem ${memoryInfo.totalMem / 1048576}   threshold ${memoryInfo.threshold / 1048576}")
        // Available over total, times 100, rounded half-up with no % sign: 2 GiB free of 8 GiB
        // gives "25".
        return  "${BigDecimal(memoryInfo.availMem.toDouble() /memoryInfo.totalMem * 100).setScale(0, BigDecimal.ROUND_HALF_UP).toString()}"
    }
}
