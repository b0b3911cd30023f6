/*
 * Application class that sets up global state for the process. It registers default
 * pull-to-refresh header and footer factories at construction, installs MultiDex when the base
 * context attaches, and in onCreate publishes itself as the static instance before initialising
 * config, ad, policy, download and tools helpers in a fixed order. Most config getters delegate to
 * an AdConfigProvider field, and a few return constants. Request hooks add the device model,
 * token, version, channel and identifiers to outgoing parameter maps, and the response hook
 * decrypts the returned JSON. It also pins font scale to 1.0 and clears Glide's memory cache under
 * memory pressure.
 */
package com.jallenia.drivingtest

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.multidex.MultiDex
import com.bumptech.glide.Glide
import com.prisarex.core.ApplicationHolder
import com.jallenia.ad.config.AdConfig
import com.jallenia.base.config.AppInfo
import com.jallenia.base.config.Config
import com.jallenia.base.config.ProjectConfig
import com.jallenia.drivingtest.util.DownLoadManager
import com.jallenia.startover_lib.AdInitManager
import com.jallenia.startover_lib.AppConfig
import com.jallenia.startover_lib.StartOverConfigHolder
import com.jallenia.tools.ToolsConfig
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.properties.Delegates
import unnamed.AdConfigProvider
import unnamed.CryptoUtils
import unnamed.PolicyChecker
import unnamed.ThemeUtils
import unnamed.UserInfoManager

class App : Application(), Config, AppConfig {
    /**
     * The init block runs when the object is constructed, before any lifecycle callback, so every
     * refresh layout created later gets this header and footer.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            //全局设置
            layout.setPrimaryColorsId(R.color.color_F5F5F5,
                android.R.color.white)//全局设置主题颜色
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    companion object InstanceHolder {
        /**
         * With the notNull delegate, reading before onCreate assigns it throws
         * IllegalStateException.
         */
        var instance by Delegates.notNull<App>()
    }

    private val helper = AdConfigProvider()

    /**
     * Held in memory only, so it is false again in each new process; only setIsInitialized sets
     * it, and nothing here clears it.
     */
    private var adInitialized = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate starts.
        MultiDex.install(this)
    }

    override fun beforeRequest(
        params: HashMap<String, Any>,
        apiUrl: String
    ): HashMap<String, Any> {

        // 在这里添加 model 字段
        params["model"] = Build.MODEL
        // The caller's map is also changed in place; the returned value is a separate copy that
        // also holds model.
        return HashMap(params)
    }

    override val businessId: String
        get() = helper.businessId

    override fun getAdConfig(context: Context): AdConfig {
        return helper.getAdConfig(context)
    }

    override val baseUrl: String
        get() = helper.baseUrl

    override val appId: String
        get() = helper.appId

    override val appKey: String?
        get() = helper.appKey

    override fun getVersion(): String {
       return helper.getVersion()
    }

    override val privacyUrl: String
        get() = helper.privacyUrl

    override fun getChannel(): String {
        return helper.getChannel()
    }

    override val isDebug: Boolean
        get() = helper.isDebug

    override fun showWechat(): Boolean {
        return true
    }

    /**
     * These two constants are reused in requestCommonParams and ToolsConfig.init, so all of them
     * send the same identifiers.
     */
    override fun appClient() = "100001"

    override fun projectId() = "29"

    /**
     * Ads are off exactly when the user has an active membership.
     */
    override fun isADFree(): Boolean {
        return UserInfoManager.hasActiveMember()
    }

    override fun adIsInitialized(): Boolean {
        return adInitialized
    }

    override fun setIsInitialized() {
        adInitialized = true
    }

    /**
     * Unlike beforeRequest, this mutates and returns the same map. For example, an empty map comes
     * back with token, version, channel, appClient "100001" and projectId "29".
     */
    override fun requestCommonParams(params: HashMap<String, Any>): HashMap<String, Any> {
        params["token"] = UserInfoManager.getToken()
        val appInfo = com.jallenia.base.config.AppInfo
        params["version"] = appInfo.versionName
        params["channel"] = appInfo.channel
        params["appClient"] = appClient()
        params["projectId"] = projectId()
        return params
    }

    /**
     * Every response string goes through CryptoUtils.decrypt with a constant key before the caller
     * sees it.
     */
    override fun beforeResponse(responseJson: String): String {
        return CryptoUtils.decrypt(responseJson, "YOUR_RESPONSE_KEY")
    }

    override fun splashADMap(): String {
        return "YOUR_SPLASH_AD_ID"
    }

    override fun interactionADMap(): String {
        return "YOUR_INTERACTION_AD_ID"
    }

    override fun feedADMap(): String {
        return "YOUR_FEED_AD_ID"
    }

    override fun rewardADMap(): String {
        return "YOUR_REWARD_AD_ID"
    }

    override fun fullVideoADMap(): String {
        return ""
    }

    override fun umengAppKey(): String {
        return "YOUR_UMENG_APP_KEY"
    }

    override fun pangolinId(): String {
        return "YOUR_PANGOLIN_APP_ID"
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any initialiser runs, so anything they call that reads App.instance
        // finds it set.
        instance = this
        ApplicationHolder.setApplication(this)

        ProjectConfig.init(this)
        com.jallenia.base.config.AppInfo.init(this)

        // The same object is passed twice: once as the Context and once as the AppConfig.
        StartOverConfigHolder.init(this, this@App)
        AdInitManager.initWithAccessPem(getCertName())

        PolicyChecker.init(this)
        DownLoadManager.init(this)
        // The token is read once here at startup, so a later login or logout does not change what
        // ToolsConfig received.
        ToolsConfig.init(this, UserInfoManager.getToken(), AppInfo.versionName, AppInfo.channel, projectId(), appClient())
    }

    private fun getCertName() : String{
       // The first ThemeUtils check that matches picks the cert name; if none match, the else
       // branch is used.
       return when {
            ThemeUtils.isDrivingTest() -> "com.jallenia.drivingtest.cert.pem"
            ThemeUtils.isDrivingSecret() -> "com.csxx.drivingseccret.cert.pem"
            ThemeUtils.isDriveExpert() -> "com.cscc.driveexpert.cert.pem"
            ThemeUtils.isDriveHelper() -> "com.cshd.drivehelper.cert.pem"
            else -> ""
        }
    }

    /**
     * Runs on every resource lookup. If the system font scale is, say, 1.3, it is overwritten to
     * 1.0 and pushed back through updateConfiguration, so text sizes ignore the user's font
     * setting.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        // 检测当前字体缩放比例是否为1.0f,如果不是，则重置为1.0f
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // At TRIM_MEMORY_UI_HIDDEN the whole memory cache is cleared; trimMemory(level) below
        // still runs for every level.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }
}
