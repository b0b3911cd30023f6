/*
 * Checks subject one's bank entries for a non-member. The first two entries must each start the
 * VIP page. The third must open bank 8_0_1_3 holding one question, which AnswerActivity then shows
 * as question 1 of 1.
 */
package com.jallenia.drivingtest.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Q4: subject one's selected (type 2) and VIP (type 6) banks are for members; the type-8 bank opens in practice, its question in the shipped bank. */
@RunWith(RobolectricTestRunner::class)
class SelectedBanksTest {

    @Before
    fun setUp() = initWithApp()

    @After
    fun tearDown() = resetExamTables()

    @Test
    fun aNonMemberGetsTheVipPageForTypes2And6AndPractisesType8() {
        val (main, top) = subjectOneTop()
        // Both member-only entries are pressed in turn on the same top page, and each pressed
        // entry is checked against the VIP page.
        for (entry in listOf(R.id.mock_exam_entry, R.id.rank_entry)) {
            top.findViewById<View>(entry).performClick()
            // Reading nextStartedActivity here also clears the queue, so the next entry's check
            // sees only its own intent.
            assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the screens' guard against a double start
        }
        // An intent with an empty ids list is skipped; the wait lasts until the entry starts the
        // bank with at least one id.
        val toBank = openedBy("the type-8 bank", top.findViewById(R.id.wrong_questions_entry)) { (it.getSerializableExtra("ids") as List<*>).isNotEmpty() }
        assertEquals("8_0_1_3", toBank.getStringExtra("bankId"))
        // Exactly the one question 10036 is expected, which is why the counter below reads 1/1.
        assertEquals(listOf(10036), toBank.getSerializableExtra("ids"))
        val bank = Robolectric.buildActivity(AnswerActivity::class.java, toBank).setup().get()
        // The question title is matched by a fragment of its text, once layout has run.
        waitFor("the question") { bank.window.decorView.laidOut().findViewById<TextView>(R.id.tv_title)?.text?.contains("不得驾驶机动车") == true }
        assertEquals("1/1", bank.findViewById<TextView>(R.id.tv_menu).text.toString())
    }
}
