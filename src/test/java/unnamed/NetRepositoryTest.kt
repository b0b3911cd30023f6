/*
 * Calls NetRepository and SyncQuestionBank against server.Server running in the same process, and
 * reads the server's State maps to check what each call changed on its side. setUp starts the
 * server, registers a tourist and saves that login through UserInfoManager, so later calls send
 * its token. The sync tests write questions into the Room database, and the After step deletes
 * every row with id 2000 or above.
 */
package unnamed

import com.jallenia.drivingtest.db.daobase.getDatabase
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.startover_lib.net.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.State
import java.net.ConnectException

/** The driving API through NetRepository and SyncQuestionBank, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class NetRepositoryTest {
    private val repository = NetRepository()

    /**
     * Casts to Result.Success and asserts non-null data. A Failure or Error throws
     * ClassCastException and null data throws NullPointerException, and either fails the test at
     * that call.
     */
    private fun <T> Result<T>.data() = (this as Result.Success).data!!

    @Before
    fun setUp() = runBlocking {
        server.Server.start()
        UserInfoManager.saveLoginInfo(repository.doRegisterTourist().data())
    }

    // the database outlives the test: leave it as shipped
    @After
    fun removeSyncedQuestions() = getDatabase().openHelper.writableDatabase.execSQL("DELETE FROM questions_bank_all WHERE id >= 2000")

    @Test
    fun keepsTheTouristLoginAndSendsItsToken() = runBlocking {
        // The token saved in setUp keys State.users, so the test can read the server's own record
        // of the user and see updateUserInfo change its nickname.
        val token = UserInfoManager.getToken()
        val user = State.users[token]!!
        assertTrue(UserInfoManager.isLoggedIn())
        // The center info carries the id as a string while the server record keeps a number, hence
        // toString.
        assertEquals(user.id.toString(), repository.getCenterInfo(HashMap()).data().userInfo!!.id)
        repository.updateUserInfo(hashMapOf("nickname" to "小王"))
        assertEquals("小王", user.nickname)
    }

    @Test
    fun logsInWithTheSmsCodeTheServerSent() = runBlocking {
        // Asks the server to send a code. A wrong code must give a Failure with code 400, and the
        // code stored in State.smsCodes must then log in.
        repository.submitRequestMap(hashMapOf("mobile" to "13800000001")).data()
        val wrong = repository.loginByDevice(hashMapOf("mobile" to "13800000001", "verifyCode" to "0"))
        assertEquals(400, (wrong as Result.Failure).code)
        val code = State.smsCodes["13800000001"]!!
        val login = repository.loginByDevice(hashMapOf("mobile" to "13800000001", "verifyCode" to code)).data()
        assertEquals("13800000001", login.mobile)
    }

    @Test
    fun nobodyBecomesAMember() = runBlocking {
        val combo = repository.getVipComboList(hashMapOf("categoryId" to 3)).data().first()
        // Requesting the Alipay pay string succeeds, yet the member list saved afterwards must
        // leave hasActiveMember false.
        assertTrue(repository.buyVipAli(hashMapOf("vipConfigId" to combo.id!!)).data().applyPayStr!!.isNotEmpty())
        UserInfoManager.saveMemberInfo(repository.getMemberList(hashMapOf("categoryId" to 3)).data())
        assertFalse(UserInfoManager.hasActiveMember())
    }

    @Test
    fun aWrongAnswerShowsInMyWrongAndTheCounts() = runBlocking {
        // The second argument marks the answer: 10002, sent with 0, is the one listed as wrong.
        // One right out of two gives answer_true_rate 50.0.
        repository.submitAnswer(10001, 1, "1_0_1_3").data()
        repository.submitAnswer(10002, 0, "1_0_1_3").data()
        assertEquals(listOf(10002), repository.getMyWrong(1, 1, 3).data().qids)
        val counts = repository.getAnswerAndExamCounts(1, 3).data()
        assertEquals(2, counts.answer_num)
        assertEquals(50.0, counts.answer_true_rate!!, 0.0)
        repository.saveExamResult(1, 3).data()
        // After saveExamResult, getMyWrong with 0 as its first argument returns an empty list.
        assertEquals(emptyList<Int>(), repository.getMyWrong(0, 1, 3).data().qids)
    }

    @Test
    fun collectedQuestionsShowInDailyQuestions() = runBlocking {
        // Passing 1 collects a question and passing 0 uncollects it. 10020 is collected too, but
        // only 10003 is listed for the arguments (1, 1, 3).
        repository.collectQuestion(10003, 1).data()
        repository.collectQuestion(10020, 1).data()
        assertEquals(listOf(10003), repository.getDailyQuestions(1, 1, 3).data().qids)
        repository.collectQuestion(10003, 0).data()
        assertEquals(emptyList<Int>(), repository.getDailyQuestions(0, 1, 3).data().qids)
    }

    @Test
    fun examResultsMakeTheTranscript() = runBlocking {
        // Two exam uploads score 92 and 80, and only the first has 1 as its last argument. The
        // transcript lists the later one first, max_score is 92, and exam_pass_rate comes out at
        // 50.0.
        repository.uploadStudyRecord(3, 1, 1800, 92, 1).data()
        repository.uploadStudyRecord(3, 1, 2400, 80, 0).data()
        val transcript = repository.getTranscripts(1, 3).data()
        assertEquals(listOf(80, 92), transcript.list!!.map { it.score }) // newest first
        assertEquals(92, transcript.max_score)
        assertEquals(50.0, repository.getAnswerAndExamCounts(1, 3).data().exam_pass_rate!!, 0.0)
    }

    @Test
    fun questionListsComeFromTheSameBank() = runBlocking {
        val ids = repository.getQuestionIds(1, 0, 1, 3).data().list.map { it.qid }
        // Eight listed ids followed by the 100 ids 11001 to 11100, 108 ids in all.
        assertEquals(listOf(10001, 10002, 10003, 10004, 10005, 10034, 10035, 10036) + (11001..11100), ids)
        val chapters = repository.getClassifyPractice(CarTypeEnum.TROLLEY, StageEnum.STAGE4).data().first { it.title == "章节练习" }
        val chapter = chapters.children!!.single()
        // The chapter group must have exactly one child, and its question_num must equal the size
        // of the list fetched by that child's id.
        assertEquals(chapter.question_num, repository.getQuestionByClassify(chapter.id.toString()).data().list!!.size)
    }

    @Test
    fun syncPagesNewQuestionsIntoRoomUpToTheLastPage() = runBlocking {
        var done = false
        // The MOTORCYCLE sync runs first with empty callbacks. The TROLLEY sync must call its
        // success callback before startSyncFlow returns, since done is checked right after, and
        // must leave TROLLEY as the saved subject type.
        SyncQuestionBank.startSyncFlow(UserInfoManager.defaultCity(), CarTypeEnum.MOTORCYCLE, {}, {})
        SyncQuestionBank.startSyncFlow(UserInfoManager.defaultCity(), CarTypeEnum.TROLLEY, { done = true }, {})
        assertTrue(done)
        assertEquals(CarTypeEnum.TROLLEY, UserInfoManager.getSbjInfoType())
        // The question with id 10040 must be stored with city_id 11.
        assertEquals(11, QuestionBankRepository.queryRecordById("10040")!!.city_id)
    }

    @Test
    fun syncPagesTheQuestionsOfTheChosenCity() = runBlocking {
        var done = false
        // The city's second field is 11, the city id the stored questions are then queried by.
        // Three questions of subject 1 must come back in this order.
        SyncQuestionBank.startSyncCitySbj(CityEntity(124, 11, "330100", 1, "杭州市", "H", null, null)) { done = true }
        assertTrue(done)
        assertEquals(listOf(10018, 10019, 10040), QuestionBankRepository.queryListBySubjectAndCity(1, 11).map { it.qid })
    }

    @Test
    fun aCallThatCannotBeMadeIsAnError() = runBlocking {
        // The block throws instead of returning. apiClient must catch the exception and return
        // Result.Error holding that same ConnectException.
        val result = apiClient<Any> { throw ConnectException("refused") }
        assertTrue((result as Result.Error).throwable is ConnectException)
    }
}
