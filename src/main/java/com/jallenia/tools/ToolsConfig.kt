/*
 * Holds app-wide settings and starts shared libraries. init must run before any lateinit field is
 * read, or that read throws. init stores the values, starts MMKV and the ad SDK, and registers a
 * flag provider backed by the private debug and test switches. initUtil is a separate call that
 * only sets up the network helper.
 */
package com.jallenia.tools

import android.app.Application
import com.jallenia.tools.util.NetworkUtils2
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import unnamed.AdSdkInitializer
import unnamed.FlagProvider
import unnamed.FlagRegistry

object ToolsConfig {

    //上下文
    lateinit var app: Application

    //渠道号
    lateinit var channel: String

    //项目ID
    lateinit var projectId: String

    //客户端
    lateinit var appClient: String

    //版本号
    lateinit var version: String

    //用户Token
    var token: String = ""
        /**
         * Only init can change the token.
         */
        private set

    /**
     * 调试开关
     * 默认false
     */
    private var debug = false

    /**
     * 测试环境开关
     * 默认false
     */
    private var test: Boolean = false

    fun init(
        app: Application,
        token: String,
        version: String,
        channel: String,
        projectId: String,
        appClient: String
    ) {

        this.app = app
        // An empty token keeps the current value, so the empty default stays until a real token
        // arrives.
        if (token.isNotEmpty()) {
            this.token = token
        }
        this.version = version
        this.channel = channel
        this.projectId = projectId
        this.appClient = appClient
        // 初始化MMKV
        MMKV.initialize(app, MMKVLogLevel.LevelError)
        AdSdkInitializer.initialize(app)
        // The provider reads test and debug each time it is asked, instead of copying their values
        // when it is registered.
        FlagRegistry.register(app, object : FlagProvider {
            override val isTestFlag: Boolean
                get() = test
            override val isDebugFlag: Boolean
                get() = debug

        })
    }


    /**
     * 初始化Utill组件库
     */
    fun initUtil(app: Application) {
        NetworkUtils2.getInstance().init(app)
    }


}
