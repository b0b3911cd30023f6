/*
 * Exercises subject one's practice flows: building the practice screen from a plain host activity,
 * opening ordered or random practice, answering questions, and the answer card and skill-tip
 * dialogs. ids fetches the bank's question ids through NetRepository, and startPractice checks
 * that the ordered entry passes exactly those ids before it builds AnswerActivity. currentPage
 * waits for a resumed AnswerFragment whose options are bound, and choose clicks by the stored
 * right key, so the answering tests call currentPage first. Results are read from
 * QuestionCacheStore, UserInfoManager and the State users map, which is keyed by the user's token.
 */
package com.jallenia.drivingtest.ui.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.SequentialExerciseActivity
import com.jallenia.drivingtest.ui.home.fragment.AnswerFragment
import com.jallenia.startover_lib.net.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.State
import unnamed.NetRepository
import unnamed.QuestionBankRepository
import unnamed.QuestionCacheStore
import unnamed.StageFormatter
import unnamed.UserInfoManager

/** Q1: practice in order from the practice screen; a right answer is recorded and moves on, a wrong one opens the skill tip behind the member gate. */
@RunWith(RobolectricTestRunner::class)
class PracticeTest {
    /**
     * The same four arguments are passed to getQuestionIds in ids, so the bank id and the id list
     * describe one bank.
     */
    private val bankId = StageFormatter.bankIdFor(1, 0, 1, 3)

    @Before
    fun setUp() = initWithApp()

    @After
    fun tearDown() = resetExamTables()

    /**
     * This is a getter, so each read blocks on a new request. The cast to Result.Success throws on
     * any other result, and data!! throws on null.
     */
    private val ids get() = runBlocking { (NetRepository().getQuestionIds(1, 0, 1, 3) as Result.Success).data!!.list.map { it.qid } }

    /** Subject one's practice button (SubjectOneFragment's onPracticeClick): the practice screen. */
    private fun practiceScreen(): SequentialExerciseActivity {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SequentialExerciseActivity.startActivity(home, StageEnum.STAGE1, bankId, ids)
        // startActivity only records the intent on the host's shadow; the screen itself is built
        // here from that recorded intent.
        return Robolectric.buildActivity(SequentialExerciseActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /**
     * The predicate accepts an intent only once its "ids" extra is a non-empty list.
     */
    private fun idsOpenedBy(entry: Int) = openedBy("the question ids", practiceScreen().findViewById(entry)) { (it.getSerializableExtra("ids") as List<*>).isNotEmpty() }

    /** Then ordered practice: the bank's questions in their order. */
    private fun startPractice(): ActivityController<AnswerActivity> {
        val toAnswer = idsOpenedBy(R.id.ll_sequential_practice)
        assertEquals(ids, toAnswer.getSerializableExtra("ids"))
        return Robolectric.buildActivity(AnswerActivity::class.java, toAnswer).setup()
    }

    @Test
    fun randomPracticeShufflesTheBankOnceAndKeepsThatOrder() {
        val shuffled = idsOpenedBy(R.id.ll_random_practice).getSerializableExtra("ids") as List<*>
        assertEquals(ids.sorted(), shuffled.map { it as Int }.sorted())
        // The exact order that was passed must equal the one UserInfoManager holds.
        assertEquals(UserInfoManager.getRandomQidOne(), shuffled)
    }

    @Test
    fun theAnswerCardClosesWhenTheScreenIsRebuilt() {
        val screen = startPractice()
        currentPage(screen.get())
        // the card's rows are read from Room one question at a time: the app's longer wait
        com.jallenia.drivingtest.waitFor("the answer card") {
            // The menu is clicked again on every poll until the sheet can be found by its tag.
            screen.get().findViewById<View>(R.id.tv_menu).performClick()
            screen.get().supportFragmentManager.findFragmentByTag("BottomSheetSbjMenu") != null
        }
        // recreate destroys and rebuilds the activity, and the card must then be absent from the
        // new fragment manager rather than restored with it.
        screen.recreate()
        waitFor("the card gone") { screen.get().supportFragmentManager.findFragmentByTag("BottomSheetSbjMenu") == null }
    }

    private fun currentPage(answer: AnswerActivity): AnswerFragment {
        lateinit var page: AnswerFragment
        waitFor("the question") {
            answer.window.decorView.laidOut()
            // Only a resumed page with at least one option counts. page is assigned inside the
            // poll and read after it, which lateinit allows once waitFor returns.
            answer.supportFragmentManager.fragments.filterIsInstance<AnswerFragment>().firstOrNull { it.isResumed }
                ?.takeIf { (it.requireView().findViewById<RecyclerView>(R.id.rv_options).adapter?.itemCount ?: 0) > 0 }
                ?.also { page = it } != null
        }
        return page
    }

    /** Clicks the right option of the page, or a wrong one. */
    private fun choose(page: AnswerFragment, rightly: Boolean): Int {
        val qid = page.requireArguments().getString("sbj_id")!!
        // right_key holds a 1-based option number as a string, while adapter positions are
        // 0-based, so the right option is at key - 1.
        val key = runBlocking { QuestionBankRepository.queryRecordById(qid)!!.right_key!!.toInt() }
        page.requireView().findViewById<RecyclerView>(R.id.rv_options).laidOut()
            .findViewHolderForAdapterPosition(if (rightly) key - 1 else 2 - key)!!.itemView.performClick()
        return qid.toInt()
    }

    @Test
    fun aRightAnswerIsRecordedAndTheNextQuestionFollows() {
        val answer = startPractice().get()
        val first = currentPage(answer)
        val qid = choose(first, rightly = true)
        // The first page stops being resumed once the pager moves on, which is how the arrival of
        // the next question is seen.
        waitFor("the next question") { !first.isResumed }
        assertEquals(1, runBlocking { QuestionCacheStore.getCorrectCount(bankId) })
        val user = State.users[UserInfoManager.getToken()]!!
        // The server-side record for this user must hold exactly one answer, for this qid, marked
        // right.
        assertEquals(listOf(qid to true), user.answers.map { it.question.qid to it.right })
    }

    @Test
    fun aWrongAnswerOffersTheSkillForARewardVideoToNonMembers() {
        val page = currentPage(startPractice().get())
        choose(page, rightly = false)
        waitFor("the unlock offer") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ll_to_look_explain) != null }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.ll_to_look_explain).performClick()
        waitFor("the skill tip") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_explain_free_num) != null }
        assertEquals("4", ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_explain_free_num).text.toString())
        assertEquals(1, UserInfoManager.getVideoCount())
    }
}
