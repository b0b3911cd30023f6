package com.jallenia.ad

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.activity.AdWebViewActivity
import com.jallenia.ad.activity.RewardVideoActivity
import com.jallenia.ad.config.AdCfgInject
import com.jallenia.ad.config.AdConfig
import com.jallenia.ad.config.FeedAdConfig
import com.jallenia.ad.config.FullAdConfig
import com.jallenia.ad.config.InterstitialAdConfig
import com.jallenia.ad.config.RewardVideoAdConfig
import com.jallenia.ad.config.SplashAdConfig
import com.jallenia.ad.insert.LocalInsertAdActivity
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBridgeDelegate
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.Config
import com.jallenia.base.config.ProjectConfig
import com.jallenia.startover_lib.AppConfig
import com.jallenia.startover_lib.StartOverConfigHolder
import com.jallenia.startover_lib.net.Result
import com.jallenia.startover_lib.repository.ReportRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowMediaPlayer
import server.Server
import server.Settings
import server.State
import java.time.Duration

/** The app's settings for the ad module, as App gives them (ProjectConfig, StartOverConfigHolder, SQAdManager). */
class AdTestApp : Application(), Config, AppConfig {
    var adFree = false

    override fun onCreate() {
        super.onCreate()
        ProjectConfig.init(this)
        StartOverConfigHolder.init(this, this)
        SQAdManager.init(this, getAdConfig(this))
    }

    override fun getAdConfig(context: Context) = AdConfig(
        pangolinId = "pangolin", appName = "驾考", channel = "001", version = "1.0", appClient = "100001",
        hasAgreePolicy = true, projectId = "29", inject = object : AdCfgInject {
            override fun getUserId(context: Context) = "1"
        },
        splash = SplashAdConfig<FragmentActivity>("splash"), reward = RewardVideoAdConfig("reward"),
        interstitial = InterstitialAdConfig("insert"), feed = FeedAdConfig("feed"), full = FullAdConfig("full")
    )

    override val baseUrl get() = getString(R.string.api_host)
    override val isDebug = false
    override fun getChannel() = "001"
    override val businessId = "000"
    override fun getVersion() = "1.0"
    override val appId = ""
    override val appKey: String? = null
    override val privacyUrl = ""
    override fun showWechat() = true
    override fun projectId() = "29"
    override fun appClient() = "100001"
    override fun umengAppKey() = ""
    override fun splashADMap() = "splash"
    override fun feedADMap() = "feed"
    override fun rewardADMap() = "reward"
    override fun fullVideoADMap() = "full"
    override fun interactionADMap() = "insert"
    override fun pangolinId() = "pangolin"
    override fun isADFree() = adFree
    override fun requestCommonParams(commonParams: HashMap<String, Any>) = commonParams
    override fun beforeResponse(url: String) = url
    override fun beforeRequest(baseResponse: HashMap<String, Any>, url: String) = baseResponse
    override fun setIsInitialized() {}
    override fun adIsInitialized() = true
}

/** A screen of the app as the base classes see it (only bound to the ad delegate, never shown). */
class MemberScreen : AdBaseActivity<BaseViewModel<*>, ViewDataBinding>() {
    override fun getLayoutId() = 0
    override fun initView() {}
    override fun initDataObserver() {}
}

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = AdTestApp::class)
class AdFlowsTest {
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity
    private lateinit var container: FrameLayout
    private lateinit var bridge: SQAdBridge

    @Before
    fun setUp() {
        Server.start()
        blackList(false)
        SQAdManager.isMember = false
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = controller.get()
        container = FrameLayout(activity).also { activity.setContentView(it) }
        bridge = SQAdBridge(activity)
        waitFor { com.bytedance.sdk.openadsdk.TTAdSdk.isSdkReady() }
    }

    @After
    fun tearDown() {
        controller.destroy()
    }

    /** Runs the main looper (its clock too) while background work goes on, until [done]. */
    private fun waitFor(seconds: Long = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /** The device's black-list flag as the replacement server answers it, put into the ad config. */
    private fun blackList(on: Boolean) {
        Settings.isBlack = if (on) "1" else "0"
        val answer = runBlocking { ReportRepository.getAdSwitchV4() } as Result.Success
        SQAdManager.updateAdConfig(SQAdManager.getAdConfig().copy(isBlack = answer.data.isBlack == "1"))
    }

    private fun reported(path: String, adPosition: String) =
        State.reports.any { it.first == path && it.second["adPosition"] == adPosition }

    private fun <T : android.app.Activity> started(cls: Class<T>): ActivityController<T> {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    @Test
    fun coldSplashShowsInItsContainerAndTheFlowGoesOnWhenItCloses() {
        var shown = false
        var finished = 0
        bridge.startColdLaunchSplash(activity, container, { shown = true }) { finished++ }
        waitFor { shown }
        assertEquals(1, container.childCount)
        waitFor { finished > 0 }
        assertEquals(1, finished)
        waitFor { reported("v3/report/reportCpm", "1") }
    }

    @Test
    fun interstitialShowsAndCloses() {
        val events = mutableListOf<String>()
        bridge.startInterstitial(activity, { events += "loaded" }, { events += "shown" }, { events += "closed" })
        waitFor { "shown" in events }
        waitFor { "closed" in events }
        assertEquals(listOf("loaded", "shown", "closed"), events)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun fullScreenAdShowsAndCloses() {
        val events = mutableListOf<String>()
        bridge.startFull(activity, { events += "loaded" }, { events += "shown" }, { events += "closed" })
        waitFor { "closed" in events }
        assertEquals(listOf("loaded", "shown", "closed"), events)
        waitFor { reported("v3/report/reportLoadData", "5") }
    }

    @Test
    fun feedFillsItsContainerAndIsReported() {
        var rendered: View? = null
        bridge.startFeed(activity, container, object : FeedAdListener {
            override fun onRenderSuccess(adView: View) {
                rendered = adView
            }
        })
        waitFor { rendered != null }
        assertEquals(rendered, container.getChildAt(0))
        waitFor { reported("v3/report/reportLoadData", "4") && reported("v3/report/reportCpm", "4") }
    }

    @Test
    fun rewardVideoReportsTheReward() {
        var shown = false
        var rewarded = false
        bridge.startRewardVideo(activity, onShow = { shown = true }, onReward = { rewarded = true })
        waitFor { shown }
        waitFor { rewarded }
    }

    @Test
    fun memberSeesNoAd() {
        (RuntimeEnvironment.getApplication() as AdTestApp).adFree = true
        val delegate = AdBridgeDelegate()
        delegate.bindAdBridgeDelegate(Robolectric.buildActivity(MemberScreen::class.java).get())
        val reports = State.reports.size
        val events = mutableListOf<String>()
        delegate.startColdLaunchSplash(activity, container) { events += "splash done" }
        delegate.adStartInterstitial(onClose = { events += "interstitial closed" })
        delegate.startRewardVideoAD({ events += "rewarded" })
        delegate.adStartFeed(container)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf("splash done", "interstitial closed", "rewarded"), events)
        assertEquals(0, container.childCount)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(reports, State.reports.size)
    }

    @Test
    fun blackListSwitchesTheInterstitialToTheAppsOwn() {
        var closed = 0
        bridge.startInterstitial(activity, onClose = { closed++ })
        waitFor { closed == 1 }
        assertNull(shadowOf(activity).nextStartedActivity)

        blackList(true)
        var shown = false
        bridge.startInterstitial(activity, onShow = { shown = true }, onClose = { closed++ })
        waitFor { shown }
        val insert = started(LocalInsertAdActivity::class.java)
        insert.get().findViewById<View>(R.id.btn_skip).performClick()
        assertEquals(2, closed)
        assertTrue(insert.get().isFinishing)
    }

    @Test
    fun ownRewardVideoCountsDownRewardsAndCloses() {
        blackList(true)
        var shown = false
        var rewarded = false
        bridge.startRewardVideo(activity, onShow = { shown = true }, onReward = { rewarded = true })
        val reward = started(RewardVideoActivity::class.java).get()
        waitFor { shown }
        val time = reward.findViewById<android.widget.TextView>(R.id.tv_reward_time)
        waitFor { time.text.startsWith("奖励将于") }
        waitFor { time.text.isEmpty() }
        reward.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(rewarded)
        assertTrue(reward.isFinishing)
    }

    @Test
    fun ownSplashComesFromTheServerAndAClickOpensItsPage() {
        blackList(true)
        var shown = false
        var finished = false
        bridge.startColdLaunchSplash(activity, container, { shown = true }) { finished = true }
        waitFor { shown && container.childCount == 1 }
        container.findViewById<View>(R.id.iv2).performClick()
        assertTrue(finished)
        val page = started(AdWebViewActivity::class.java).get()
        assertEquals("https://h5.example/physExamTips", shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun ownFeedFromTheServerFillsItsContainer() {
        blackList(true)
        var shown = false
        bridge.startFeed(activity, container, object : FeedAdListener {
            override fun onAdShow() {
                shown = true
            }
        })
        waitFor { shown }
        assertEquals(R.id.iv_close, container.getChildAt(0).findViewById<View>(R.id.iv_close).id)
    }
}
