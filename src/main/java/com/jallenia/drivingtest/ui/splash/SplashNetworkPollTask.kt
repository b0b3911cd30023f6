/*
 * run executes on the Timer's background thread, so it touches the UI only through LoadingUtils,
 * the activity's handler and showColdLaunchSplashOnUi.
 */
package com.jallenia.drivingtest.ui.splash

import com.jallenia.base.util.LoadingUtils
import com.jallenia.drivingtest.util.NetworkUtil2
import java.util.TimerTask

/**
 * 启动页无网络时轮询任务：每 200ms 检查一次网络，一旦可用则取消弹窗与 Timer，并延迟 500ms 展示冷启动闪屏。
 */
class SplashNetworkPollTask(private val activity: SplashActivity) : TimerTask() {

    override fun run() {
        if (NetworkUtil2.isNetworkConnected(activity)) {
            LoadingUtils.closeDialog()
            // Cancels both the task and the Timer, so the splash is scheduled once.
            cancel()
            activity.timer?.cancel()
            activity.splashHandler.postDelayed({
                activity.showColdLaunchSplashOnUi()
            }, 500)
        }
    }
}
