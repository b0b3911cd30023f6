package com.jallenia.startover_lib

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.config.AdCfgInject
import com.jallenia.ad.config.AdConfig
import com.jallenia.ad.config.FeedAdConfig
import com.jallenia.ad.config.FullAdConfig
import com.jallenia.ad.config.InterstitialAdConfig
import com.jallenia.ad.config.RewardVideoAdConfig
import com.jallenia.ad.config.SplashAdConfig
import com.jallenia.base.config.Config
import com.jallenia.base.config.ProjectConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import server.Server
import server.Settings
import unnamed.AdListener

/** What App.onCreate does for the start-over library; the user's consent and the server's address are settable. */
class StartOverTestApp : Application(), Config, AppConfig {
    var agreed = false
    override var baseUrl = ""

    override fun onCreate() {
        super.onCreate()
        baseUrl = getString(R.string.api_host)
        ProjectConfig.init(this)
        StartOverConfigHolder.init(this, this)
        AdInitManager.initWithAccessPem("com.jallenia.drivingtest.cert.pem")
    }

    override fun getAdConfig(context: Context) = AdConfig(
        pangolinId = "pangolin", appName = "驾考", channel = "001", version = "1.0", appClient = "100001",
        hasAgreePolicy = agreed, projectId = "29", inject = object : AdCfgInject {
            override fun getUserId(context: Context) = "1"
        },
        splash = SplashAdConfig<FragmentActivity>("splash"), reward = RewardVideoAdConfig("reward"),
        interstitial = InterstitialAdConfig("insert"), feed = FeedAdConfig("feed"), full = FullAdConfig("full"),
        isBlack = AdInitManager.isBlackAd(), isCompliant = AdInitManager.isCompliant(),
        compliantAdInit = AdInitManager.isCompliantAdInitEnabled, oaid = AdInitManager.getOaid()
    )

    override val isDebug get() = agreed
    override fun getChannel() = "001"
    override val businessId = "000"
    override fun getVersion() = "1.0"
    override val appId = ""
    override val appKey: String? = null
    override val privacyUrl = ""
    override fun showWechat() = true
    override fun projectId() = "29"
    override fun appClient() = "100001"
    override fun umengAppKey() = "umeng"
    override fun splashADMap() = "splash"
    override fun feedADMap() = "feed"
    override fun rewardADMap() = "reward"
    override fun fullVideoADMap() = "full"
    override fun interactionADMap() = "insert"
    override fun pangolinId() = "pangolin"
    override fun isADFree() = false
    override fun requestCommonParams(commonParams: HashMap<String, Any>) = commonParams
    override fun beforeResponse(url: String) = url
    override fun beforeRequest(baseResponse: HashMap<String, Any>, url: String) = baseResponse
    override fun setIsInitialized() {}
    override fun adIsInitialized() = true
}

/** Starts the server and, with the user's consent, the ads as the app does; the server's ad answers are plain. */
fun startAds(app: StartOverTestApp) {
    Server.start()
    Settings.isBlack = "0"
    Settings.isCompliant = "0"
    Settings.compliantAdInit = "1"
    app.agreed = true
    val listener = RecordingAdListener()
    AdInitManager.initAd(app, listener)
    waitFor { "complete" in listener.events && TTAdSdk.isSdkReady() }
}

/** Runs the main looper (its clock too) while background work goes on, until [done]. */
fun waitFor(seconds: Long = 15, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

/** The AdListener callbacks, by name ([onSdk] runs when the ad SDK is started). */
class RecordingAdListener(private val onSdk: () -> Unit = {}) : AdListener {
    val events = mutableListOf<String>()
    override fun onAdSdkInit() { events += "sdk"; onSdk() }
    override fun onUmengInit() { events += "umeng" }
    override fun onInitComplete() { events += "complete" }
    override fun onShowPrivacy() { events += "privacy" }
}
