/*
 * Seeds one wrong practice answer for question 10002, then opens the wrong-and-collect screen for
 * subject one. It waits for the resumed page to count one wrong answer today. The today card must
 * start AnswerActivity with that one id. Clearing goes through a confirm dialog, after which the
 * count must drop to 0 on the same page view.
 */
package com.jallenia.drivingtest.ui.home

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.WrongAndCollectActivity
import com.jallenia.drivingtest.ui.home.fragment.WrongAndCollectFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.NetRepository

/** Q7: today's wrong questions, practised again, then cleared. */
@RunWith(RobolectricTestRunner::class)
class WrongAndCollectTest {

    @Before
    fun setUp() = initWithApp()

    @Test
    fun todaysWrongQuestionIsPractisedAgainThenCleared() {
        // runBlocking finishes the write before the screen is built, so the count below can only
        // come from this one answer.
        runBlocking { NetRepository().submitAnswer(10002, 0, "1_0_1_3") } // a wrong answer given in practice
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A bare host activity starts the screen, so the started intent can be taken from its
        // queue.
        WrongAndCollectActivity.startActivity(host, true, StageEnum.STAGE1)
        val screen = Robolectric.buildActivity(WrongAndCollectActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        lateinit var page: View
        waitFor("today's wrong questions") {
            screen.window.decorView.laidOut()
            // Only the resumed WrongAndCollectFragment counts, and only once tv_today_count reads
            // 1.
            screen.supportFragmentManager.fragments.filterIsInstance<WrongAndCollectFragment>().firstOrNull { it.isResumed }?.view
                ?.takeIf { it.findViewById<TextView>(R.id.tv_today_count).text.toString() == "1" }?.also { page = it } != null
        }

        page.findViewById<View>(R.id.card_today).performClick()
        val again = shadowOf(screen).nextStartedActivity
        assertEquals(AnswerActivity::class.java.name, again.component!!.className)
        // The ids extra must be exactly [10002], the question answered wrongly above.
        assertEquals(listOf(10002), again.getSerializableExtra("ids"))

        // tv_clear belongs to the activity's layout, not the fragment page, so it is found on
        // screen.
        screen.findViewById<View>(R.id.tv_clear).performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_confirm).performClick()
        // The page view captured earlier is read again, so the count must change in place without
        // a new page.
        waitFor("the cleared list") { page.findViewById<TextView>(R.id.tv_today_count).text.toString() == "0" }
    }
}
