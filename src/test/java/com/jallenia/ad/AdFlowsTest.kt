/*
 * Robolectric tests of the ad flows behind SQAdBridge and AdBaseActivity's AdBridgeDelegate, run
 * against the test server. Setup starts that server and initializes SQAdManager with the app's ad
 * config. It clears the black-list flag and member state, and waits for TTAdSdk to report ready.
 * Each test drives a splash, interstitial, full-screen, feed or reward video ad. It checks
 * callback order, container contents and the reports the server records. With the black-list flag
 * on, the app's own activities and layouts take over, and a lifelong member gets only the
 * callbacks.
 */
package com.jallenia.ad

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.activity.AdWebViewActivity
import com.jallenia.ad.activity.RewardVideoActivity
import com.jallenia.ad.insert.LocalInsertAdActivity
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBridgeDelegate
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.repository.bean.MemberInfo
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
import org.robolectric.shadows.ShadowMediaPlayer
import server.Server
import server.Settings
import server.State
import unnamed.UserInfoManager
import java.time.Duration

/** A screen of the app as the base classes see it (only bound to the ad delegate, never shown). */
class MemberScreen : AdBaseActivity<BaseViewModel<*>, ViewDataBinding>() {
    /**
     * Layout id 0 and empty hooks are enough, since the screen is only built and never set up.
     */
    override fun getLayoutId() = 0
    override fun initView() {}
    override fun initDataObserver() {}
}

@RunWith(RobolectricTestRunner::class)
class AdFlowsTest {
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity
    private lateinit var container: FrameLayout
    private lateinit var bridge: SQAdBridge

    @Before
    fun setUp() {
        Server.start()
        val app = RuntimeEnvironment.getApplication()
        SQAdManager.init(app, StartOverConfigHolder.config.getAdConfig(app))
        blackList(false)
        SQAdManager.isMember = false
        // Every source the shadow media player opens reports a 60,000 ms duration and no
        // preparation delay, so videos can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = controller.get()
        // The FrameLayout becomes the activity's content, so ad views added to it are attached to
        // a window.
        container = FrameLayout(activity).also { activity.setContentView(it) }
        bridge = SQAdBridge(activity)
        // This keeps each test from starting before TTAdSdk reports ready, while the looper keeps
        // running for its initialization.
        waitFor { com.bytedance.sdk.openadsdk.TTAdSdk.isSdkReady() }
    }

    @After
    fun tearDown() {
        controller.destroy()
        // Deleting it keeps the lifelong member saved by memberSeesNoAd from turning later tests
        // into members.
        MMKVUtil.delete("MemberInfo") // MMKV's stand-in outlives a test
    }

    /** Runs the main looper (its clock too) while background work goes on, until [done]. */
    private fun waitFor(seconds: Long = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            // Once the wall-clock deadline passes, check throws IllegalStateException with "timed
            // out", failing the test. The default 15 seconds sets the end to now plus 15,000 ms.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round advances the looper clock 20 ms and runs whatever is due. It then sleeps
            // 5 ms of real time so background threads can make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /** The device's black-list flag as the replacement server answers it, put into the ad config. */
    private fun blackList(on: Boolean) {
        // The server answers the flag as the string "1" or "0". Fetching it back through
        // ReportRepository and copying it into the ad config keeps the two in agreement.
        Settings.isBlack = if (on) "1" else "0"
        // The cast makes any failed request throw here rather than leave a stale config.
        val answer = runBlocking { ReportRepository.getAdSwitchV4() } as Result.Success
        SQAdManager.updateAdConfig(SQAdManager.getAdConfig().copy(isBlack = answer.data.isBlack == "1"))
    }

    /**
     * A report matches on its path and its adPosition parameter. These tests expect "1" for the
     * cold splash, "4" for the feed and "5" for the full-screen ad.
     */
    private fun reported(path: String, adPosition: String) =
        State.reports.any { it.first == path && it.second["adPosition"] == adPosition }

    private fun <T : android.app.Activity> started(cls: Class<T>): ActivityController<T> {
        // nextStartedActivity consumes the recorded intent, and the class-name check fails the
        // test if a different activity was started.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        // The same intent builds and sets up the started activity, so it sees the extras the flow
        // passed.
        return Robolectric.buildActivity(cls, intent).setup()
    }

    @Test
    fun coldSplashShowsInItsContainerAndTheFlowGoesOnWhenItCloses() {
        var shown = false
        var finished = 0
        // The trailing lambda counts calls, so a second run of the continuation would fail the
        // equality below.
        bridge.startColdLaunchSplash(activity, container, { shown = true }) { finished++ }
        waitFor { shown }
        // While the splash shows, its view is the container's only child.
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
        // No activity was started, unlike the black-listed case further down.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun fullScreenAdShowsAndCloses() {
        val events = mutableListOf<String>()
        bridge.startFull(activity, { events += "loaded" }, { events += "shown" }, { events += "closed" })
        waitFor { "closed" in events }
        assertEquals(listOf("loaded", "shown", "closed"), events)
        // Position "5" identifies the full-screen ad's load report.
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
        // The feed is reported twice, once for loading and once for CPM, both at position "4".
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
        UserInfoManager.saveMemberInfo(listOf(MemberInfo(null, null, null, null, is_forever = 1, null, null, null))) // kept as the app keeps a lifelong member
        val delegate = AdBridgeDelegate()
        // The delegate is bound to a MemberScreen that is built but never set up.
        delegate.bindAdBridgeDelegate(Robolectric.buildActivity(MemberScreen::class.java).get())
        val reports = State.reports.size
        val events = mutableListOf<String>()
        delegate.startColdLaunchSplash(activity, container) { events += "splash done" }
        delegate.adStartInterstitial(onClose = { events += "interstitial closed" })
        delegate.startRewardVideoAD({ events += "rewarded" })
        delegate.adStartFeed(container)
        // Three seconds of looper time give any ad work the chance to run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // A member still gets the splash, interstitial and reward callbacks, in call order, so
        // flows waiting on them continue. The feed adds no view, and no activity or report
        // appears.
        assertEquals(listOf("splash done", "interstitial closed", "rewarded"), events)
        assertEquals(0, container.childCount)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(reports, State.reports.size)
    }

    @Test
    fun blackListSwitchesTheInterstitialToTheAppsOwn() {
        var closed = 0
        // With the flag off, the interstitial closes without starting any activity.
        bridge.startInterstitial(activity, onClose = { closed++ })
        waitFor { closed == 1 }
        assertNull(shadowOf(activity).nextStartedActivity)

        // With the flag on, the next interstitial must open LocalInsertAdActivity, which started
        // checks.
        blackList(true)
        var shown = false
        bridge.startInterstitial(activity, onShow = { shown = true }, onClose = { closed++ })
        waitFor { shown }
        val insert = started(LocalInsertAdActivity::class.java)
        // The skip button closes it: onClose runs a second time and the activity finishes.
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
        // The black-listed reward flow opens the app's own RewardVideoActivity instead of the
        // SDK's video.
        val reward = started(RewardVideoActivity::class.java).get()
        waitFor { shown }
        val time = reward.findViewById<android.widget.TextView>(R.id.tv_reward_time)
        // The countdown text begins with 奖励将于 while playing and is cleared when it ends. Only
        // after that does closing count as rewarded.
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
        // Clicking the splash image both ends the splash flow and opens AdWebViewActivity on the
        // page address the server supplied.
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
        // The app's own feed layout carries a close button with id iv_close inside the first
        // child.
        assertEquals(R.id.iv_close, container.getChildAt(0).findViewById<View>(R.id.iv_close).id)
    }
}
