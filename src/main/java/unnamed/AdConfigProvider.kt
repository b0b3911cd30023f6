/*
 * Gives the ad SDK and startup library their settings. getAdConfig builds a new AdConfig on each
 * call from ProjectConfig slot ids, AppInfo channel and version, AdInitManager device and
 * compliance values, and the app name string. The other properties are getters run on every
 * access, so the saved agreement flag and host string are read fresh rather than cached.
 */
package unnamed

import android.content.Context
import com.jallenia.ad.config.AdConfig
import com.jallenia.ad.config.FeedAdConfig
import com.jallenia.ad.config.FullAdConfig
import com.jallenia.ad.config.InterstitialAdConfig
import com.jallenia.ad.config.RewardVideoAdConfig
import com.jallenia.ad.config.SplashAdConfig
import com.jallenia.base.config.AppInfo
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.ui.splash.FrontActivity
import com.jallenia.drivingtest.ui.splash.SplashActivity
import com.jallenia.startover_lib.AdInitManager
import com.jallenia.startover_lib.AppConfig
import com.prisarex.core.ApplicationHolder
import com.qq.e.R

class AdConfigProvider : AppConfig {
    /**
     * context is used only for the app_name string; every other value comes from ProjectConfig,
     * AppInfo, AdInitManager or this class's own isDebug.
     */
    override fun getAdConfig(context: Context): AdConfig {
        //广告配置
        val pConfig = ProjectConfig.config
        // Splash and feed set reqMax to Int.MAX_VALUE, while reward, interstitial and full set 1,
        // and every slot sets poolMax 0; deviceStartTime is turned into a String by the template.
        return AdConfig(
            pangolinId = pConfig.pangolinId(),
            appName = context.resources.getString(R.string.app_name),
            channel = AppInfo.channel,
            version = AppInfo.versionName,
            appClient = pConfig.appClient(),
            hasAgreePolicy = isDebug,
            inject = AdConfigUserIdInjector(),
            projectId = pConfig.projectId(),
            preloadTime = 1,
            splash = SplashAdConfig(
                id = pConfig.splashADMap(),
                reqMax = Int.MAX_VALUE,
                poolMax = 0,
                coldSplashAdMax = 1,
                reSplashActivity = FrontActivity::class.java,
                coldSplashActivity = SplashActivity::class.java,
                reSplashTimeLimit = 5000L
            ),
            reward = RewardVideoAdConfig(
                id = pConfig.rewardADMap(),
                reqMax = 1,
                poolMax = 0
            ),
            interstitial = InterstitialAdConfig(
                id = pConfig.interactionADMap(),
                reqMax = 1,
                poolMax = 0
            ),
            feed = FeedAdConfig(
                id = pConfig.feedADMap(),
                reqMax = Int.MAX_VALUE,
                poolMax = 0,

                ),
            full = FullAdConfig(
                id = pConfig.fullVideoADMap(),
                reqMax = 1,
                poolMax = 0
                ),
            isBlack = AdInitManager.isBlackAd(),
            isCompliant = AdInitManager.isCompliant(),
            compliantAdInit = AdInitManager.isCompliantAdInitEnabled,
            oaid = AdInitManager.getOaid(),
            model = AdInitManager.getAppModel(),
            deviceStartTime = "${AdInitManager.getDeviceStartTime()}"
        )

    }

    /**
     * Resolved from the api_host string through ApplicationHolder.context on every access, not
     * through a passed Context.
     */
    override val baseUrl: String
        get() = ApplicationHolder.context.getString(R.string.api_host)

    /**
     * Returns the saved has_show_agreement value, false when nothing is saved; getAdConfig passes
     * it as hasAgreePolicy.
     */
    override val isDebug: Boolean get() {
        return MMKVUtil.get("has_show_agreement", false)
    }

    /**
     * Unwraps value from AppInfo.getRealChannel1(), which is separate from the plain
     * AppInfo.channel that getChannel returns.
     */
    override val businessId: String get() {
       return AppInfo.getRealChannel1().value
    }

    override fun getChannel(): String {
        return AppInfo.channel
    }

    override fun getVersion(): String {
        return AppInfo.versionName
    }

    override val appId: String get() {
        return "YOUR_APP_ID"
    }

    override val appKey: String get() {
        return "29"
    }

    override val privacyUrl: String get() {
        return "100001"
    }
}
