/*
 * Covers the main screen after a launcher start: the consent dialog on first run, the two tabs and
 * the pager they drive, the member list cached in MMKV, the double back press that exits, and the
 * return to FrontActivity after time in the background. The first test needs agreed = false so
 * that the privacy dialog appears. The second needs agreed = true and the androidx-startup
 * provider set up before the activity is built.
 */
package com.jallenia.drivingtest.ui.main

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.startFromLauncher
import com.jallenia.drivingtest.ui.splash.FrontActivity
import com.jallenia.drivingtest.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** S2 and S3: the main screen's startup tasks, tabs, member reload and exit; the re-splash after the background. */
@RunWith(RobolectricTestRunner::class)
class MainTest {

    @Test
    fun firstRunAsksConsentOnMainThenTabsMembersAndBackTwiceToExit() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, startFromLauncher(agreed = false)).setup()
        val main = controller.get()
        waitFor("the privacy task") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming the dialog stores has_show_agreement in MMKV, which is read here with false
        // as the default.
        assertTrue(MMKVUtil.get("has_show_agreement", false))

        val tabs = main.findViewById<LinearLayout>(R.id.ll_tab_host)
        assertEquals(listOf("考试", "我的"), (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.tv_des).text })
        tabs.getChildAt(1).performClick()
        assertEquals(1, main.findViewById<ViewPager2>(R.id.vp_fragments).currentItem)
        assertTrue(tabs.getChildAt(1).findViewById<View>(R.id.iv_tab).isSelected)

        // The wait ends once MemberInfo holds an empty JSON array; "{}" is only the default
        // returned while the key is unset.
        waitFor("the member list") { MMKVUtil.get("MemberInfo", "{}") == "[]" }

        // The first back press leaves the activity running, and only the second one finishes it.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backFromTheBackgroundShowsTheReSplashToNonMembers() {
        // the system installs the manifest's providers before the app starts; Robolectric leaves that to the test
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jallenia.drivingtest.androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java, startFromLauncher(agreed = true)).setup()
        controller.pause().stop()
        // The looper clock is moved six seconds while the activity is stopped, before it is
        // restarted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        controller.restart().resume()
        // The restart must start FrontActivity, which is seen here as the next started intent.
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(FrontActivity::class.java.name, next.component?.className)
        val front = Robolectric.buildActivity(FrontActivity::class.java, next).setup().get()
        waitFor("the hot splash to end") { front.isFinishing }
        // the home tab's late answers must not lay out a screen in the next test, before its app is installed
        controller.pause().stop().destroy()
    }
}
