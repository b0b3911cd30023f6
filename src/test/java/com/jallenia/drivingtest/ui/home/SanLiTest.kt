/*
 * Drives the 三力 exam through its screens under Robolectric. startExam builds the intro screen and
 * follows its exam button into the answer screen. answer finds the resumed page, looks up its
 * stored right key and picks a right or a wrong option, and resultDialog waits for the dialog the
 * exam ends with. The tests hand in twenty right answers or three wrong ones, or start a second
 * exam after leaving the first. resetExamTables runs after each test, and every test starts from
 * initWithApp.
 */
package com.jallenia.drivingtest.ui.home

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.home.activity.SanLiKaoShiAnswerActivity
import com.jallenia.drivingtest.ui.home.fragment.SanLiKaoShiAnswerFragment
import com.jallenia.drivingtest.ui.mine.activity.ThreeExamScoresActivity
import com.jallenia.drivingtest.ui.mine.activity.ThreeForcesTestActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ProgressStore
import unnamed.QuestionBankRepository
import java.time.Duration

/** N3: the 三力 exam from the intro screen, answered, handed in, scored (5 points a question, 90 to pass). */
@RunWith(RobolectricTestRunner::class)
class SanLiTest {
    /**
     * A getter, so each read returns the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = initWithApp()

    @After
    fun tearDown() = resetExamTables()

    /** The intro screen's exam button, once it has the 三力 questions from Room (pressed again while the paper opens on [notFirst]). */
    private fun startExam(notFirst: Int? = null): SanLiKaoShiAnswerActivity {
        // The intro screen gets an explicit intent for itself, because Robolectric does not start
        // it from the manifest.
        val intro = Robolectric.buildActivity(ThreeForcesTestActivity::class.java, Intent(app, ThreeForcesTestActivity::class.java)).setup().get()
        // With notFirst left null, any paper whose first id is not null is accepted. Given an id,
        // the wait lasts until the button opens a paper that begins with a different question.
        val toExam = openedBy("the 三力 questions", intro.findViewById(R.id.btn_exam)) { (it.getSerializableExtra("ids") as List<*>).first() != notFirst }
        return Robolectric.buildActivity(SanLiKaoShiAnswerActivity::class.java, toExam).setup().get()
    }

    /** Answers the page on show, rightly or wrongly, and waits for the next page or the result dialog. */
    private fun answer(exam: SanLiKaoShiAnswerActivity, rightly: Boolean) {
        // lateinit because the waiting lambda sets it; reading it before the wait succeeds would
        // throw.
        lateinit var page: SanLiKaoShiAnswerFragment
        waitFor("the question") {
            exam.window.decorView.laidOut()
            // Only the resumed page is used, and only once its option list has rows, so a page
            // that is still loading is never clicked.
            exam.supportFragmentManager.fragments.filterIsInstance<SanLiKaoShiAnswerFragment>().firstOrNull { it.isResumed }
                ?.takeIf { (it.requireView().findViewById<RecyclerView>(R.id.recycle_view).adapter?.itemCount ?: 0) > 0 }
                ?.also { page = it } != null
        }
        // The key is looked up in the question bank by the page's sbj_id and counts from 1, so a
        // key of 3 is the option at adapter position 2.
        val key = runBlocking { QuestionBankRepository.queryRecordById(page.requireArguments().getString("sbj_id")!!)!!.right_key!!.toInt() }
        val options = page.requireView().findViewById<RecyclerView>(R.id.recycle_view).laidOut()
        // A wrong pick takes position key % 2. Key 1 gives position 1, key 2 gives 0, key 3 gives
        // 1 and key 4 gives 0. For every key of 1 or more this differs from key - 1.
        options.findViewHolderForAdapterPosition(if (rightly) key - 1 else key % 2)!!.itemView.performClick()
        // Pressing tv_sure after the option is what the wait below expects to turn the page or end
        // the exam.
        page.requireView().findViewById<View>(R.id.tv_sure).performClick()
        // The last answer brings up the result dialog instead of another page, so either outcome
        // ends this wait.
        waitFor("the next page") { !page.isResumed || ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    private fun resultDialog(): TextView {
        // The same dialog is fetched again after the wait, so the returned view comes from the
        // dialog that carried tv_result.
        waitFor("the result dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_result) != null }
        return ShadowDialog.getLatestDialog()!!.findViewById(R.id.tv_result)
    }

    @Test
    fun allTwentyAnsweredRightlyScoreAHundredAndPass() {
        val exam = startExam()
        // Twenty right answers at 5 points each make the 100 checked on the scores page, above the
        // pass mark of 90.
        repeat(20) { answer(exam, rightly = true) }
        assertEquals("考试合格", resultDialog().text.toString())
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_view_score).performClick()

        // nextStartedActivity takes the intent off the queue, so it is read once and kept.
        val toScores = shadowOf(exam).nextStartedActivity
        assertEquals(ThreeExamScoresActivity::class.java.name, toScores.component!!.className)
        val scores = Robolectric.buildActivity(ThreeExamScoresActivity::class.java, toScores).setup().get()
        // The wait ends once label2 has any text, and only then are its value and label3 compared.
        waitFor("the stored result") { scores.findViewById<TextView>(R.id.label2).text.isNotEmpty() }
        assertEquals("100", scores.findViewById<TextView>(R.id.label2).text.toString())
        assertEquals("恭喜您，考试成绩合格！", scores.findViewById<TextView>(R.id.label3).text.toString())
    }

    @Test
    fun aNewExamStartsAtItsFirstQuestion() {
        val first = startExam()
        // Three wrong answers end this first exam early and leave saved progress behind.
        repeat(3) { answer(first, rightly = false) }
        resultDialog()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_view_score).performClick()
        // The scores intent is taken off the first screen's queue and not used.
        shadowOf(first).nextStartedActivity // the scores page
        // The saved progress under this key gives the question the first exam stopped on. The
        // second exam is used only once its paper starts with a different question.
        val second = startExam(notFirst = runBlocking { ProgressStore.getProgress("9_9_9_9_1")!!.sbjId }) // the page the first one was left on
        // Twenty rounds of 50 ms of looper time plus 25 ms of real sleep add up to one second of
        // looper time, and the sleeps let work off the main looper run meanwhile.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) } // a saved page is read and turned to
        // Despite the saved page, the new paper must still show page 0.
        assertEquals(0, second.findViewById<ViewPager2>(R.id.view_pager2).currentItem)
    }

    @Test
    fun aThirdWrongAnswerEndsTheExam() {
        val exam = startExam()
        // Three wrong answers end the exam before all twenty questions are answered.
        repeat(3) { answer(exam, rightly = false) }
        assertEquals("考试不合格", resultDialog().text.toString())
        // tv_error shows how many answers were wrong, here 3.
        assertEquals("3", ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_error).text.toString())
    }
}
