/*
 * Coordinates ad SDK setup, state and flags kept in MMKV storage. initWithAccessPem stores the
 * access key, records the boot time and loads the native msaoaidsec library. initAd then builds a
 * SignRepository that uses that key, and startAd and release forward to it. Before initAd they do
 * nothing. Privacy consent is a flag held in memory that initAd clears.
 */
package com.jallenia.startover_lib

import android.app.Application
import android.os.Build
import android.os.SystemClock

import com.jallenia.ad.util.MMKVUtil

import kotlin.math.abs

import unnamed.AdListener
import unnamed.AppLogger
import unnamed.SignRepository

/**
 * 广告初始化管理类
 */
object AdInitManager {

    private var adSdk: SignRepository? = null
    private var privacyAgreed = false

    val isPrivacyAgreed: Boolean
        get() = privacyAgreed

    /**
     * 是否开启合规请求
     */
    val isCompliantAdInitEnabled: Boolean
        get() = MMKVUtil.get("compliantAdInit", "1") as String == "1"

    fun getBusinessId(): String = MMKVUtil.get("businessId", "") as? String ?: ""

    /**
     * Works out the wall-clock time of the device boot as now minus the time since boot, in
     * milliseconds. If the saved value is within 5000 ms, the saved value is returned, so jitter
     * between calls still gives the same number. For example, saved 1000000 and computed 1003000
     * gives 1000000. Otherwise the new value is saved and returned.
     */
    fun getDeviceStartTime(): Long {
        synchronized(lock) {
            val localTime = MMKVUtil.get("deviceStartTime", 0L) as Long
            val currentTime =
                System.currentTimeMillis() - SystemClock.elapsedRealtimeNanos() / 1000000 // 毫秒单位时间戳
            AppLogger.log("AdInitTag", "localTime:$localTime")
            AppLogger.log("AdInitTag", "currentTime:$currentTime")
            val isSameBootSession = abs(currentTime - localTime) <= 5000
            if (isSameBootSession) {
                AppLogger.log("AdInitTag", "返回时间:$localTime")
                return localTime
            } else {
                MMKVUtil.save("deviceStartTime", currentTime)
            }
            AppLogger.log("AdInitTag", "返回时间:$currentTime")
            return currentTime
        }
    }

    fun getOaid(): String = MMKVUtil.get("appOaid", "") as String

    private var accessPem: String = ""
    private val lock = Any()

    fun initWithAccessPem(accessPem:String) {
        this.accessPem = accessPem
        getDeviceStartTime()
        System.loadLibrary("msaoaidsec")
    }

    fun initAd(application: Application,adListener: AdListener) {
        // Each call replaces the SDK instance and clears consent, so agreePrivacy must be called
        // again afterwards.
        privacyAgreed = false
        adSdk = SignRepository()
        adSdk?.initWhenNetworkReady(application, accessPem, adListener)
    }

    fun startAd(application: Application,adListener: AdListener) {
        adSdk?.start(application,accessPem,adListener)
    }

    private fun getBlackFlag(): String = MMKVUtil.get("isBlack", "") as String

    fun isBlackAd(): Boolean {
        AppLogger.log("AdInitTag", "isBlackAd():${getBlackFlag()}")
        return getBlackFlag() == "1"
    }

    /**
     * This defaults to "0", so it is false until "1" is stored under isCompliant.
     */
    fun isCompliant() = MMKVUtil.get("isCompliant", "0") as String == "1"

    fun release() {
        adSdk?.release()
    }

    fun agreePrivacy() {
        privacyAgreed = true
    }

    fun getAppModel(): String = Build.MODEL.toString()

}
