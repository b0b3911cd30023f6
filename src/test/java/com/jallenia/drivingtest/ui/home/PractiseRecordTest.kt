/*
 * Seeds one wrong practice answer and one handed-in exam through the repository, then opens the
 * record screen from subject one's top page and checks both of its tabs. The practice tab must
 * show one finished and one wrong question before its replay button is pressed, and for a
 * non-member that button starts the VIP page. The exam tab is read only after switching to it,
 * when its score and its single list row are checked.
 */
package com.jallenia.drivingtest.ui.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.home.activity.PractiseRecordActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.NetRepository

/** Q8: the records of subject one: what was practised, the exams taken; practising the selected bank again is for members. */
@RunWith(RobolectricTestRunner::class)
class PractiseRecordTest {

    @Before
    fun setUp() = initWithApp()

    @Test
    fun practiceAndExamRecordsShow() {
        // runBlocking finishes both writes before any screen is built, so the record screen's
        // loading cannot run ahead of them.
        runBlocking {
            NetRepository().submitAnswer(10002, 0, "1_0_1_3") // a wrong answer given in practice
            NetRepository().uploadStudyRecord(3, 1, 600, 95, 1) // an exam handed in
        }
        val (main, top) = subjectOneTop()
        top.findViewById<View>(R.id.record_entry).performClick()
        // The click only queues a started intent under Robolectric, so the record screen is built
        // by hand from that intent.
        val records = Robolectric.buildActivity(PractiseRecordActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // If the view is missing, `?.text.toString()` gives the string "null", so a comparison
        // fails instead of throwing.
        val text = { id: Int -> records.window.decorView.laidOut().findViewById<TextView>(id)?.text.toString() }
        waitFor("the practice record") { text(R.id.tv_finished_count) == "1" }
        assertEquals("1", text(R.id.tv_wrong_count))
        records.findViewById<View>(R.id.btn_practise_play).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(records).nextStartedActivity.component!!.className)

        // On the second tab the 95 passed to uploadStudyRecord is expected to show as 95分.
        records.findViewById<View>(R.id.tv_tab2).performClick()
        waitFor("the exam record") { text(R.id.tv_score) == "95分" }
        assertEquals(1, records.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
