/*
 * Returns the application Context held by DoraemonKit's Utils.
 */
package com.jallenia.tools.util

import android.content.Context
import com.didichuxing.doraemonkit.util.Utils

/**
 * 工具模块的应用上下文
 */
object AppHelper {
    fun getApplicationContext(): Context = Utils.getApp()
}
