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
import com.qq.e.R

class AdConfigProvider : AppConfig {
    override fun getAdConfig(context: Context): AdConfig {
        //广告配置
        val pConfig = ProjectConfig.config
        return AdConfig(
            appId = pConfig.pangolinId(),
            appName = context.resources.getString(R.string.app_name),
            appChannel = AppInfo.channel,
            appVer = AppInfo.versionName,
            appClient = pConfig.appClient(),
            isDebug = getIsDebug(),
            adCfgInject = AdConfigUserIdInjector(),
            mxAppId = pConfig.projectId(),
            sdkMode = 1,
            splashConfig = SplashAdConfig(
                splashAdMap = pConfig.splashADMap(),
                roomSplashFreqLimit = Int.MAX_VALUE,
                roomSplashLimitMode = 0,
                launcherStyle = 1,
                launcherClass = FrontActivity::class.java,
                splashActivityClass = SplashActivity::class.java,
                defaultTimeout = 5000L
            ),
            rewardVideoConfig = RewardVideoAdConfig(
                rewardADMap = pConfig.rewardADMap(),
                launcherStyle = 1,
                roomRewardLimitMode = 0
            ),
            interstitialConfig = InterstitialAdConfig(
                interactionAdMap = pConfig.interactionADMap(),
                launcherStyle = 1,
                roomLimitMode = 0
            ),
            feedConfig = FeedAdConfig(
                feedADMap = pConfig.feedADMap(),
                launcherStyle = Int.MAX_VALUE,
                roomLimitMode = 0,

                ),
            fullConfig = FullAdConfig(
                fullVideoADMap = pConfig.fullVideoADMap(),
                launcherStyle = 1,
                roomLimitMode = 0
                ),
            blackAdMode = AdInitManager.isBlackAd2,
            yybSDK1oADMode = AdInitManager.isCompliant,
            yybUseNewSDK = AdInitManager.isCompliantAdInitEnabled,
            oaId = AdInitManager.oaid,
            phoneInfo = AdInitManager.deviceModel,
            configDateCached = "${AdInitManager.deviceStartTime}"
        )

    }

    override fun getIsDebug(): Boolean {
        return MMKVUtil.get("has_show_agreement", false)
    }

    override fun getBusinessId(): String {
       return AppInfo.realChannel1.value
    }

    override fun getChannel(): String {
        return AppInfo.channel
    }

    override fun getVersion(): String {
        return AppInfo.versionName
    }

    override fun getAppId(): String {
        return "YOUR_APP_ID"
    }

    override fun getAppKey(): String {
        return "29"
    }

    override fun getPrivacyUrl(): String {
        return "100001"
    }
}
