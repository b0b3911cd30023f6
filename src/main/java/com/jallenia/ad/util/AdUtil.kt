package com.jallenia.ad.util

import android.annotation.SuppressLint
import android.app.Activity
import android.provider.Settings
import com.bytedance.sdk.openadsdk.AdSlot
import com.didichuxing.doraemonkit.util.ScreenUtils
import com.jallenia.ad.SQAdManager

/**
 * 广告位参数
 */
object AdUtil {

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String =
        Settings.Secure.getString(SQAdManager.app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getAdSlotSplash(activity: Activity): AdSlot = AdSlot.Builder()
        .setCodeId(SQAdManager.getAdConfig().splash.id)
        .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        .build()

    fun getAdSlotFeed(activity: Activity, width: Int): AdSlot = AdSlot.Builder()
        .setCodeId(SQAdManager.getAdConfig().feed.id)
        .setImageAcceptedSize(width, 0)
        .build()

    val adSlotRewardVideo: AdSlot
        get() = AdSlot.Builder().setCodeId(SQAdManager.getAdConfig().reward.id).build()

    val adSlotInterstitial: AdSlot
        get() = AdSlot.Builder().setCodeId(SQAdManager.getAdConfig().interstitial.id).build()

    val adSlotFull: AdSlot
        get() = AdSlot.Builder().setCodeId(SQAdManager.getAdConfig().full.id).build()
}
