/*
 * Walks a Robolectric-built app by synthetic touches, from the launch intent through the consent
 * dialog and the main screen to the mock exam, the answer screen, the Mine tab and the settings
 * screen. Every touch goes through the window's root view. Before each touch, `usable` checks the
 * layout of the whole window, and each newly opened screen is checked the same way. `open` touches
 * an entry until an intent for the wanted class has been recorded, then builds that activity from
 * the intent. The walk runs between starting and stopping the replacement server.
 */
package com.jallenia.drivingtest

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.main.MainActivity
import com.jallenia.drivingtest.ui.mine.activity.SetActivity
import com.jallenia.drivingtest.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server

/** A new user's way in by touch, on a phone of 360 x 740 dp drawn by Android's own graphics: consent, the tabs and three touches deep. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkTest {

    /**
     * Gives the "package:type/entry" resource name for a view with an id, else the class's simple
     * name, for assertion messages.
     */
    private fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceName(v.id)

    private fun inScroller(v: View): Boolean {
        var p = v.parent
        while (p is View) {
            // A parent that can scroll now in any direction counts as a scroller, and so does a
            // RecyclerView even when its items fit. Views inside lists are therefore exempt from
            // the on-screen check.
            if (p.canScrollVertically(1) || p.canScrollVertically(-1) || p.canScrollHorizontally(1) || p.canScrollHorizontally(-1) ||
                p is androidx.recyclerview.widget.RecyclerView) return true
            p = p.parent
        }
        return false
    }

    /** Each control of the app's layouts that the screen shows (a view with an id that takes clicks or holds a text) has a size, and lies on
     *  the screen unless a scrolling view holds it. */
    private fun usable(root: View) {
        fun check(v: View) {
            // A view that is not shown is skipped together with its whole subtree, since none of
            // its children can be shown either.
            if (!v.isShown) return
            // Only controls with an id are checked; views without an id and empty labels are not.
            if (v.id != View.NO_ID && (v.hasOnClickListeners() || (v is TextView && v.text.isNotEmpty()))) {
                assertTrue("${name(v)} is ${v.width} x ${v.height} px", v.width > 0 && v.height > 0)
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                assertTrue("${name(v)} at ${at.toList()} lies off the screen", inScroller(v) ||
                    at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= root.width && at[1] + v.height <= root.height)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) check(v.getChildAt(i))
        }
        check(root)
    }

    /** A finger on [v]'s middle, through the window as Android hands it on; false when the touch did not reach [v] (a list that still
     *  settles takes it, as on a phone). */
    private fun touch(v: View): Boolean {
        // Re-checking the whole window first makes a layout fault fail at the touch that meets it.
        usable(v.rootView)
        var reached = false
        // The listener returns false, so the view's own click handling still runs. It replaces any
        // earlier touch listener on v, and `reached` stays true after the first ACTION_UP.
        v.setOnTouchListener { _, e -> reached = reached || e.action == MotionEvent.ACTION_UP; false }
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        // Aims at the middle of the view: one at (40, 200) sized 280 x 96 is touched at (180,
        // 248).
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The events go to the root, not to v, so parents such as scrolling lists can
            // intercept them. Both events share one down time so the UP pairs with the DOWN.
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        return reached
    }

    /**
     * Repeats whole touches until an ACTION_UP reaches v.
     */
    private fun touchUntilReached(v: View) = waitFor("a touch to reach ${name(v)}") { touch(v) }

    /** The screen that [entry] opens when touched, once its data is there (or the one the app opens by itself, with no [entry]). */
    private fun open(cls: Class<out Activity>, entry: View? = null): Activity {
        var next: Intent? = null
        waitFor("${cls.simpleName} to open") {
            entry?.let { touchUntilReached(it) }
            // the first screen of that class (touches before it opened may have asked for the one before it again)
            next = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            // While no matching intent exists, the next round touches the entry again.
            next != null
        }
        // Building from the captured intent passes its extras to the new screen, and setup runs it
        // up to resumed and visible.
        val screen = Robolectric.buildActivity(cls, next).setup().get()
        // Runs the work posted to the main looper, such as layout, before the layout check.
        shadowOf(Looper.getMainLooper()).idle()
        usable(screen.window.decorView)
        return screen
    }

    /**
     * Gives null when there is no dialog or the latest one is already dismissed.
     */
    private fun consent(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.tv_confirm)

    @Test
    fun aNewUserReachesConsentTheTabsAndTheScreensBehindThemByTouch() {
        // one replacement server serves the JVM, and the tests of the other sandbox may have started it: it then answers as they left it,
        // and the splash or else the main screen asks for consent; started here, it is stopped for them at the end
        val started = runCatching { Server.start() }.isSuccess
        try {
            walk()
        } finally {
            // Runs in finally so that a failing walk still frees the port.
            if (started) Server.stop()
        }
    }

    private fun walk() {
        // Resets the stored flags so the app sees a first launch: agreement not shown and nobody
        // logged in.
        MMKVUtil.save("has_show_agreement", false)
        MMKVUtil.delete("LoginInfo")
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Peeking leaves the intent queued, so `open` below still finds it.
        waitFor("the privacy dialog or the main screen") { consent() != null || shadowOf(app).peekNextStartedActivity() != null }
        // True only when the splash showed the dialog and it was touched.
        val askedBySplash = consent()?.also { touchUntilReached(it) } != null
        val main = open(MainActivity::class.java)
        // Otherwise the consent dialog is expected on the main screen.
        if (!askedBySplash) {
            waitFor("the privacy dialog") { consent() != null }
            touchUntilReached(consent()!!)
        }
        // The progress view is also the entry that opens the mock exam.
        waitFor("subject one's entries") { main.findViewById<View>(R.id.pass_rate_progress)?.isShown == true }
        val mock = open(MockExamActivity::class.java, main.findViewById(R.id.pass_rate_progress))
        open(AnswerActivity::class.java, mock.findViewById(R.id.ll_tab1))

        // The tab host's second child is the tab that shows iv_setting.
        touchUntilReached(main.findViewById<LinearLayout>(R.id.ll_tab_host).getChildAt(1))
        waitFor("the Mine tab") { main.findViewById<View>(R.id.iv_setting)?.isShown == true }
        // Switching tabs opens no screen, so the layout is checked here by hand.
        usable(main.window.decorView)
        open(SetActivity::class.java, main.findViewById(R.id.iv_setting))
    }
}
