package com.jallenia.drivingtest

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.ui.main.MainActivity
import com.jallenia.drivingtest.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import server.Settings
import java.time.Duration

/** Runs the main looper and its clock while the network works on other threads, until [done] holds. */
fun waitFor(what: String, done: () -> Boolean) {
    // At most 600 rounds of 50 ms looper time and 10 ms sleep: 30 s on the looper's clock, at
    // least 6 s of wall time.
    repeat(600) {
        // done is checked before the looper runs, so a condition already true costs no time.
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    // One last check after the rounds, so the failure names [what].
    assertTrue("waited for $what", done())
}

/** The app opened from the launcher (by a user who agreed before, or not): the intent of the main screen the splash starts. */
fun startFromLauncher(agreed: Boolean): Intent {
    Server.start()
    Settings.isCompliant = "0"
    // Written before the splash is built, so the splash reads it at its start.
    MMKVUtil.save("has_show_agreement", agreed)
    MMKVUtil.delete("LoginInfo") // MMKV's stand-in outlives a test: each one starts as a new tourist
    MMKVUtil.delete("MemberInfo")
    val app = RuntimeEnvironment.getApplication()
    val controller = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    waitFor("the main screen") { shadowOf(controller.get()).peekNextStartedActivity() != null }
    // The started intent is still queued on the shadow after the splash is destroyed.
    controller.pause().stop().destroy() // the splash finished itself
    return shadowOf(controller.get()).nextStartedActivity
}

/** The edition's switches that ThemeUtils answers: the manifest's THEME_SWITCHES meta-data, set to [names] before the start. */
fun switchOn(vararg names: String) {
    val app = RuntimeEnvironment.getApplication()
    // The package info is changed in place; switchOn("a", "b") stores "a,b". It must be set before
    // the screen that reads it is built.
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData
        .putString("THEME_SWITCHES", names.joinToString(","))
}

/** The main screen from the launcher in an edition with [switch] on, its tab [index] picked. */
fun editionTab(switch: String, index: Int): MainActivity {
    switchOn(switch)
    val main = Robolectric.buildActivity(MainActivity::class.java, startFromLauncher(agreed = true)).setup().get()
    // Tabs are the tab host's children in order, so index 0 is the first tab.
    main.findViewById<LinearLayout>(R.id.ll_tab_host).getChildAt(index).performClick()
    return main
}
