package com.jallenia.drivingtest.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.ad.SQAdManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.db.daobase.getDatabase
import com.jallenia.drivingtest.ui.home.fragment.HomeFragment
import com.jallenia.drivingtest.ui.home.fragment.SubjectOneFragment
import com.jallenia.drivingtest.ui.main.MainActivity
import com.jallenia.startover_lib.net.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.NetRepository
import unnamed.UserInfoManager
import java.time.Duration

/** With the real App (the manifest's): the replacement server, the ad SDK as the start inits it, media for the voices, a tourist login. */
fun initWithApp() {
    server.Server.start()
    val app = RuntimeEnvironment.getApplication()
    SQAdManager.init(app, com.jallenia.startover_lib.StartOverConfigHolder.config.getAdConfig(app))
    // Each voice lasts 3 000 ms and prepares with no delay.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) } // the questions' and skills' voices
    // The cast and !! fail the set-up at once if the tourist registration fails.
    runBlocking { UserInfoManager.saveLoginInfo((NetRepository().doRegisterTourist() as Result.Success).data!!) }
}

/** The main screen as the app opens it, and the entries atop its subject-one tab. */
fun subjectOneTop(): Pair<MainActivity, View> {
    val app = RuntimeEnvironment.getApplication()
    val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
    lateinit var top: View
    waitFor("subject one's entries") {
        // Laid out each round so the list creates its first holder.
        main.window.decorView.laidOut()
        // Holder 0 of subject one's list stays null until the list has items, which keeps the wait
        // going.
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<SubjectOneFragment>()?.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            ?.findViewHolderForAdapterPosition(0)?.itemView?.also { top = it } != null
    }
    return main to top
}

/** Clicks the view [id] of what [main] shows (laid out first, so lists have made their items): the intent of the screen it starts. */
fun clicked(main: Activity, id: Int): Intent {
    lateinit var view: View
    waitFor("the entry") { main.window.decorView.laidOut().findViewById<View>(id)?.also { view = it } != null }
    view.performClick()
    return shadowOf(main).nextStartedActivity
}

/** Lets the main looper run (its clock 50 ms a step) while the network and Room work on their threads, until [done] holds. */
fun waitFor(what: String = "the screen", done: () -> Boolean) {
    // At most 200 rounds: 10 s on the looper's clock, at least 5 s of wall time.
    repeat(200) {
        // The looper runs before the first check, so pending work goes before done is asked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(25)
    }
    assertTrue("waited for $what", done())
}

/** Clicks [entry] until it opens a screen whose intent [fits] (the screen's data come from Room or the server); a screen opened before that is let go, past the screens' guard against a double start (500 ms). */
fun openedBy(what: String, entry: View, fits: (Intent) -> Boolean = { true }): Intent {
    var opened: Intent? = null
    waitFor(what) {
        entry.performClick()
        // The application's shadow sees starts from any context; an intent that does not fit is
        // dropped.
        opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf(fits)
        // 500 ms of looper time gets past the guard before the next click.
        if (opened == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        opened != null
    }
    return opened!!
}

/** The database and MMKV outlive a test: put back what the screens wrote, and the whole country as the city. */
fun resetExamTables() = getDatabase().openHelper.writableDatabase.run {
    MMKVUtil.delete("selected_city")
    execSQL("DELETE FROM questions_bank_all WHERE id >= 2000") // the rows the server added since the shipped bank
    // Emptied in full, as every row in these tables is written by the screens.
    for (table in listOf("user_question_bank", "answer_progress_table", "exam_time_table", "achievement_table", "unlock_skills_table")) execSQL("DELETE FROM $table")
}

/** Measures and lays out a view (a screen's decor view, a list) as on a 1080x1920 screen, so lists and pagers make their items. */
fun <V : View> V.laidOut(): V = apply {
    // EXACTLY specs force the size whatever the views' own layout params ask.
    val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
    measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920)
}
