package com.jallenia.startover_lib

import android.app.Application
import android.os.Looper
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jallenia.ad.util.MMKVUtil
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import server.Server
import server.Settings
import unnamed.AdListener

/** Starts the server and, with the user's consent (as the splash's dialog saves it), the ads as the app does; the server's ad answers are plain. */
fun startAds(app: Application) {
    // Settings are the server's own, so they are set after it starts and before initAd asks for
    // its answers.
    Server.start()
    Settings.isBlack = "0"
    Settings.isCompliant = "0"
    Settings.compliantAdInit = "1"
    // The consent that the splash's dialog saves. It is set before initAd so the ads start as they
    // would after consent.
    MMKVUtil.save("has_show_agreement", true)
    val listener = RecordingAdListener()
    AdInitManager.initAd(app, listener)
    // Waits for both the listener's completion and the SDK's own readiness.
    waitFor { "complete" in listener.events && TTAdSdk.isSdkReady() }
}

/** Runs the main looper (its clock too) while background work goes on, until [done]. */
fun waitFor(seconds: Long = 15, done: () -> Boolean) {
    // The deadline runs on the wall clock, since idleFor moves only the looper's clock.
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Gives the background threads real time between looper steps.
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
