/*
 * Runs full mock exams of subject one. exam opens MockExamActivity from a bare host and opens the
 * paper through 开始考试. It answers the requested number of questions with the right keys read from
 * Room, hands the paper in through the result dialog and reads the score page. The tests compare
 * the paper size taken from the ids extra and the score shown, for cars and for a motorbike chosen
 * on the setup screen. Exams write progress, times and the type, so tearDown clears the tables and
 * restores cars.
 */
package com.jallenia.drivingtest.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.ConfigurationSelectionActivity
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.home.activity.MockExamScroesActivity
import com.jallenia.drivingtest.ui.home.fragment.AnswerFragment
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
import unnamed.ExamTimeStore
import unnamed.QuestionBankRepository
import unnamed.StageFormatter
import unnamed.UserInfoManager
import java.time.Duration

/** Q2: mock exams drawn from the shipped bank by 开始考试, answered, handed in and scored, the newest on the score page. */
@RunWith(RobolectricTestRunner::class)
class MockExamTest {

    @Before
    fun setUp() = initWithApp()

    @After
    fun tearDown() {
        resetExamTables()
        UserInfoManager.saveSbjInfoType(CarTypeEnum.TROLLEY)
    }

    /** Subject one's mock exam screen, its 开始考试, [right] questions answered rightly, handed in: the paper's size and the score. */
    private fun exam(right: Int): Pair<Int, String> {
        // A plain FragmentActivity serves only as the caller, so the intent from startActivity can
        // be taken from it and replayed.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MockExamActivity.startActivity(host, StageEnum.STAGE1)
        val mock = Robolectric.buildActivity(MockExamActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // ll_tab1 is clicked until the paper's intent appears. That intent is kept so its ids
        // extra can measure the paper's size.
        val toExam = openedBy("the paper", mock.findViewById(R.id.ll_tab1))
        val exam = Robolectric.buildActivity(AnswerActivity::class.java, toExam).setup().get()
        repeat(right) {
            lateinit var page: AnswerFragment
            waitFor("the question") {
                exam.window.decorView.laidOut()
                // Only a resumed page whose options list has items is taken, so the key is read
                // for the question actually shown.
                exam.supportFragmentManager.fragments.filterIsInstance<AnswerFragment>().firstOrNull { it.isResumed }
                    ?.takeIf { (it.requireView().findViewById<RecyclerView>(R.id.rv_options).adapter?.itemCount ?: 0) > 0 }
                    ?.also { page = it } != null
            }
            // The right key comes from Room by the page's sbj_id argument. Each character of it is
            // a 1-based option digit.
            val key = runBlocking { QuestionBankRepository.queryRecordById(page.requireArguments().getString("sbj_id")!!)!!.right_key!! }
            val options = { page.requireView().findViewById<RecyclerView>(R.id.rv_options).laidOut() }
            // A digit maps to a list position by subtracting '1'; for example, the key "13" clicks
            // positions 0 and 2.
            key.forEach { options().findViewHolderForAdapterPosition(it - '1')!!.itemView.performClick() }
            if (key.length > 1) page.requireView().findViewById<View>(R.id.tv_sure).performClick() // a multiple choice
            // Answering moves to the next question, so this page stops being resumed. The loop
            // relies on that to pick up the next page.
            waitFor("the answer") { !page.isResumed }
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the paper cannot be handed in before the clock runs
        exam.findViewById<View>(R.id.tv_submit).performClick()
        // The hand-in dialog is the latest showing dialog that has btCommit.
        waitFor("the result") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btCommit) != null }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btCommit).performClick()
        waitFor("the hand-in") { exam.isFinishing }
        // Waits until no saved exam time remains for the STAGE1 key, so a following exam call
        // starts without one.
        waitFor("the paused exam cleared") { runBlocking { ExamTimeStore.getExamTime(StageFormatter.format(StageEnum.STAGE1)) } == null }
        val toScores = shadowOf(exam).nextStartedActivity
        assertEquals(MockExamScroesActivity::class.java.name, toScores.component!!.className)
        val point = Robolectric.buildActivity(MockExamScroesActivity::class.java, toScores).setup().get().findViewById<TextView>(R.id.tv_point)
        // Any text other than 100 is taken as the loaded score. A score of exactly 100 would
        // therefore never end this wait.
        waitFor("the transcript") { point.text.toString() != "100" }
        // Returns the paper size and the score text; for example, 100 to "1" is a car paper with
        // one right answer.
        return (toExam.getSerializableExtra("ids") as List<*>).size to point.text.toString()
    }

    @Test
    fun aCarPaperOfAHundredAndTheNewestExamOnTheScorePage() {
        // Two exams run in one test, so the second score, 0, shows that the score page holds the
        // newest exam and not the first.
        assertEquals(100 to "1", exam(right = 1))
        assertEquals(100 to "0", exam(right = 0))
    }

    @Test
    fun aMotorbikeChosenAtSetupGetsAPaperOfFiftyAtTwoPointsEach() {
        val app = RuntimeEnvironment.getApplication()
        val setup = Robolectric.buildActivity(ConfigurationSelectionActivity::class.java, Intent(app, ConfigurationSelectionActivity::class.java)).setup().get()
        // Waiting for the setup screen to finish makes the motorbike bank ready before exam draws
        // the paper.
        setup.findViewById<View>(R.id.cl_motorcycle).performClick()
        setup.findViewById<View>(R.id.tv_study_shining_star_red_pack).performClick()
        waitFor("the sync") { setup.isFinishing }
        // One right answer on the motorbike paper of 50 must show a score of 2.
        assertEquals(50 to "2", exam(right = 1))
    }
}
