/*
 * Logs each action name locally, then reports it to Umeng as an event tagged with the app's
 * channel value.
 */
package com.jallenia.drivingtest.util

import com.jallenia.base.config.AppInfo
import com.jallenia.ad.util.LogUtil
import com.didichuxing.doraemonkit.util.Utils
import com.umeng.analytics.MobclickAgent

object AnalyticsTracker {

    /** 统计事件 */
    fun logEvent(action: String) {
        LogUtil.e("xcy-umeng-$action")
        MobclickAgent.onEvent(Utils.getApp(), action, AppInfo.channel)
    }
}
