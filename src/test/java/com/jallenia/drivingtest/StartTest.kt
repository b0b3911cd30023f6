/*
 * Robolectric test of a cold start. The App under test is installed as both config holders, and
 * the launcher intent opens SplashActivity. After the privacy dialog is confirmed, a tourist login
 * happens, and the splash starts MainActivity. The test expects the tab host to end with two tabs
 * and no toast shown.
 */
package com.jallenia.drivingtest

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.jallenia.base.config.ProjectConfig
import com.jallenia.drivingtest.ui.main.MainActivity
import com.jallenia.drivingtest.ui.splash.SplashActivity
import com.jallenia.startover_lib.StartOverConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Server
import server.Settings
import unnamed.UserInfoManager

/** The start (S1): the real App, then the launcher through consent, the ad SDK, a tourist login and on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherRunsConsentAndStartToMain() {
        Server.start()
        Settings.isCompliant = "1"
        val app = RuntimeEnvironment.getApplication() as App
        // assertSame checks that the very App instance serves as ProjectConfig.config and
        // StartOverConfigHolder.config.
        assertSame(app, ProjectConfig.config)
        assertSame(app, StartOverConfigHolder.config)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        // The dialog appears asynchronously, so the looper runs until the latest shadow dialog is
        // showing.
        waitFor("the privacy dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Clicking tv_confirm lets the start go on toward the main screen, which the next wait
        // checks.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        waitFor("the main screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The tourist login has completed by the time MainActivity is requested.
        assertTrue(UserInfoManager.isLoggedIn())

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling first lets the tabs be added before they are counted.
        assertEquals(2, main.findViewById<LinearLayout>(R.id.ll_tab_host).childCount)
        assertNull(ShadowToast.getTextOfLatestToast()) // no SDK failing at the start
    }
}
