package com.jallenia.tools

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.SQAdManager
import com.jallenia.startover_lib.StartOverConfigHolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server

/** With the real App (the manifest's): the server, and the ad SDK as the start inits it. */
fun toolsSetUp() {
    Server.start()
    val app = RuntimeEnvironment.getApplication()
    SQAdManager.init(app, StartOverConfigHolder.config.getAdConfig(app))
}

/** Idles the main looper until [done] holds (network calls answer on other threads). */
fun waitFor(done: () -> Boolean) {
    // A ten-second cap, checked before each pass, so a condition that never holds fails with
    // "timed out" instead of hanging.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep gives network threads time to post their answers.
        Thread.sleep(20)
    }
}

/** Runs [fragment] in a plain FragmentActivity. */
fun <F : Fragment> host(fragment: F): F {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}
