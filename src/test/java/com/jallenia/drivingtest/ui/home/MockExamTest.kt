package com.jallenia.drivingtest.ui.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.home.activity.MockExamScroesActivity
import com.jallenia.drivingtest.ui.home.fragment.AnswerFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.State
import unnamed.ExamTimeStore
import unnamed.QuestionBankRepository
import unnamed.StageFormatter
import unnamed.UserInfoManager
import java.time.Duration

/** Q2: the mock exam's paper, an exam answered and handed in, its score. */
@RunWith(RobolectricTestRunner::class)
class MockExamTest {
    private val stageKey = StageFormatter.format(StageEnum.STAGE1)

    @Before
    fun setUp() = initWithApp()

    @After
    fun tearDown() = resetExamTables()

    private val home get() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun noPaperWithoutAHundredQuestions() {
        val host = home
        MockExamActivity.startActivity(host, StageEnum.STAGE1)
        val mock = Robolectric.buildActivity(MockExamActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor("the pass rate") { mock.findViewById<TextView>(R.id.tv_pass_rate).text.isNotEmpty() }
        mock.findViewById<View>(R.id.ll_tab1).performClick()
        assertNull(shadowOf(mock).nextStartedActivity)
    }

    @Test
    fun anExamHandedInShowsItsScore() {
        // the ids the mock exam screen hands the exam (its bank holds 5 subject-one car questions, not the 100 it draws); sorted, a true/false question comes first
        val ids = runBlocking { QuestionBankRepository.queryRecordByCityIdAndSubject("0", "3", 1, 100).map { it.qid }.sorted() }
        val host = home
        AnswerActivity.startActivity(host, ExamTypeEnum.KAO_SHI, stageKey, ArrayList(ids), StageEnum.STAGE1)
        val exam = Robolectric.buildActivity(AnswerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        lateinit var page: AnswerFragment
        waitFor("the first question") {
            exam.window.decorView.laidOut()
            exam.supportFragmentManager.fragments.filterIsInstance<AnswerFragment>().firstOrNull { it.isResumed }
                ?.takeIf { (it.requireView().findViewById<RecyclerView>(R.id.rv_options).adapter?.itemCount ?: 0) > 0 }
                ?.also { page = it } != null
        }
        val key = runBlocking { QuestionBankRepository.queryRecordById(page.requireArguments().getString("sbj_id")!!)!!.right_key!!.toInt() }
        page.requireView().findViewById<RecyclerView>(R.id.rv_options).laidOut().findViewHolderForAdapterPosition(key - 1)!!.itemView.performClick()
        waitFor("the answer") { !page.isResumed }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the paper cannot be handed in before the clock runs
        exam.findViewById<View>(R.id.tv_submit).performClick()
        waitFor("the result") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btCommit) != null }
        assertEquals("1", ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv3).text.toString())
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btCommit).performClick()

        waitFor("the hand-in") { exam.isFinishing }
        assertEquals(1, State.users[UserInfoManager.getToken()]!!.exams.single().passNum)
        waitFor("the paused exam cleared") { runBlocking { ExamTimeStore.getExamTime(stageKey) } == null }
        val toScores = shadowOf(exam).nextStartedActivity
        assertEquals(MockExamScroesActivity::class.java.name, toScores.component!!.className)
        val scores = Robolectric.buildActivity(MockExamScroesActivity::class.java, toScores).setup().get()
        waitFor("the transcript") { scores.findViewById<TextView>(R.id.tv_point).text.toString() != "100" }
        assertEquals("1", scores.findViewById<TextView>(R.id.tv_point).text.toString())
        assertEquals("不及格", scores.findViewById<TextView>(R.id.tv_is_pass).text.toString())
    }
}
