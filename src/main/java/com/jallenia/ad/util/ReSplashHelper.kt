package com.jallenia.ad.util

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.SystemClock

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.jallenia.ad.SQAdManager
import com.didichuxing.doraemonkit.util.ActivityUtils
import com.didichuxing.doraemonkit.util.Utils

/**
 * desc : 再次显示开屏
 */
object ReSplashHelper : DefaultLifecycleObserver {
    private const val TAG = "SQAd.ReSplash"
    private var goToBackgroundTimestamp = 0L
    private var launchCounts = 0
    private var frontCounts = 0
    var isReSplash = false
    var isFromBack = false
    var splashBreakBack = false

    var excludeAllScene = false

    /**
     * Zero means no stop has been recorded since the last reset.
     */
    private fun fromBackground() = goToBackgroundTimestamp > 0

    private fun shouldShowSplash(): Boolean {
        if (SQAdManager.getAdConfig().splash.id.isEmpty()) return false
        if (goToBackgroundTimestamp == 0L) return false

        // elapsedRealtime ignores wall-clock changes. Stopped at 10000 ms and started at 40000 ms
        // gives 30000 ms away, enough if the limit is at most 30000.
        val awayTime = SystemClock.elapsedRealtime() - goToBackgroundTimestamp
        return awayTime >= SQAdManager.getAdConfig().splash.reSplashTimeLimit
    }

    fun init() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // One-shot flag. It skips this start, and the preceding onStop left the timestamp
        // untouched.
        if (excludeAllScene) {
            excludeAllScene = false
            return
        }
        // No re-splash when there is no top activity or a splash screen is already on top.
        if (ActivityUtils.getTopActivity() == null ||
            (ActivityUtils.getTopActivity()
                .componentName.className == SQAdManager.getAdConfig().splash.reSplashActivity?.name ||
                    ActivityUtils.getTopActivity()
                        .componentName.className == SQAdManager.getAdConfig().splash.coldSplashActivity?.name)
        ) {
            return
        }
        if (SQAdManager.isMember) return

        // 再次显示开屏广告
        if (fromBackground()) isFromBack = true

        if (shouldShowSplash()) {
            // Without a re-splash activity only the flag is raised and nothing is started here.
            if (SQAdManager.getAdConfig().splash.reSplashActivity == null) {
                // 恢复 back标志位
                goToBackgroundTimestamp = 0L
                isReSplash = true
            } else {
                //使用默认的全局application，防止context为null
                val context: ContextWrapper = ActivityUtils.getTopActivity() ?: Utils.getApp()

                val isActivity = context is Activity
                LogUtil.w(TAG, "onAppForeground shouldShowSplash :$isActivity")
                // onStop resets launchCounts, so at most one splash is started per foreground
                // period.
                if (++launchCounts == 1) {
                    // 恢复 back标志位
                    goToBackgroundTimestamp = 0L
                    isReSplash = true
                    val splashIntent = Intent(context, SQAdManager.getAdConfig().splash.reSplashActivity)
                    if (!isActivity) {
                        // 非 Activity 需要 添加 FLAG_ACTIVITY_NEW_TASK 标识
                        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(splashIntent)
                    //去除 activity 切换动画
                    if (isActivity) {
                        (context as Activity).overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                    }
                }
            }
        }
        // This becomes true from the second start onward.
        if (frontCounts > 0) splashBreakBack = true
        frontCounts++
    }

    override fun onStop(owner: LifecycleOwner) {
        launchCounts = 0
        if (excludeAllScene) return
        goToBackgroundTimestamp = SystemClock.elapsedRealtime()
    }
}
