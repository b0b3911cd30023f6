/*
 * Holds the host app's AppConfig for the whole process. init must run first, because reading
 * config before it throws for the lateinit property.
 */
package com.jallenia.startover_lib

import android.app.Application

import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

import unnamed.AdSdkInitializer

/**
 * 持有业务侧传入的 AppConfig
 */
object StartOverConfigHolder {

    lateinit var config: AppConfig
        private set

    fun init(application: Application, appConfig: AppConfig) {
        // SDK 内部初始化
        AdSdkInitializer.initialize(application)
        // Sets up MMKV storage for the application, logging only errors.
        MMKV.initialize(application, MMKVLogLevel.LevelError)
        // 绑定业务侧配置
        config = appConfig
    }
}
