/*
 * Wraps a Context and looks up the system NotificationManager once at construction, keeping it in
 * a private field.
 */
package com.jallenia.drivingtest.util

import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper

class NotificationUtils(val context: Context) : ContextWrapper(context) {
    //  获取通知管理器必须传递String 类型的参数
    private val notificationManager: NotificationManager =
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager


}
