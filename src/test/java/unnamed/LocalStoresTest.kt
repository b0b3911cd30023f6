/*
 * Inserts entities into the local stores inside runBlocking and reads them back: answers and their
 * counts, answer progress, paused exam times, unlocked skills and exam scores. Bank keys come from
 * StageFormatter or are written out literally, and each test works on its own key. initUtils must
 * run before any store call.
 */
package unnamed

import com.didichuxing.doraemonkit.util.Utils
import com.jallenia.drivingtest.db.table.AchievementEntity
import com.jallenia.drivingtest.db.table.AnswerProgressEntity
import com.jallenia.drivingtest.db.table.ExamTimeEntity
import com.jallenia.drivingtest.db.table.UnlockSkillsEntity
import com.jallenia.drivingtest.db.table.UserQuestionBankEntity
import com.jallenia.drivingtest.repository.bean.StageEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the answer screens record locally: answers, progress, exam times, unlocked skills, exam scores. */
@RunWith(RobolectricTestRunner::class)
class LocalStoresTest {

    // getDatabase() reaches DoKit's Utils.getApp(), whose self-setup builds an Activity and so fails off the main thread
    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    @Test
    fun recordsAnswersAndCountsThem() = runBlocking {
        // Two answers go into the same bank, and the counts split them as one error and one
        // correct. findByQuestion returns the stored selectAnswer, 1 for question 10002.
        val bank = StageFormatter.format(1, 0, 1, 3)
        QuestionCacheStore.insert(UserQuestionBankEntity(bank, 10001, 3, 1, 0))
        QuestionCacheStore.insert(UserQuestionBankEntity(bank, 10002, 3, 1, 1))
        assertEquals(2, QuestionCacheStore.getAnswerCount(bank))
        assertEquals(1, QuestionCacheStore.getErrorCount(bank))
        assertEquals(1, QuestionCacheStore.getCorrectCount(bank))
        assertEquals(1, QuestionCacheStore.findByQuestion(bank, 10002)!!.selectAnswer)
        // Clearing the bank drops its rows: the count becomes 0 and lookups return null.
        QuestionCacheStore.clearQuestionCache(bank)
        assertEquals(0, QuestionCacheStore.getAnswerCount(bank))
        assertNull(QuestionCacheStore.findByQuestion(bank, 10002))
    }

    @Test
    fun clearsOnlyTheWrongAnswersOfACarType() = runBlocking {
        val bank = StageFormatter.format(1, 0, 4, 6)
        QuestionCacheStore.insert(UserQuestionBankEntity(bank, 10024, 6, 1, 0))
        QuestionCacheStore.insert(UserQuestionBankEntity(bank, 10025, 6, 2, 1))
        // clearWrong is given 6, the same value as the third entity field and the last format
        // argument here. One answer must remain, and it counts as correct.
        QuestionCacheStore.clearWrong(6)
        assertEquals(1, QuestionCacheStore.getAnswerCount(bank))
        assertEquals(1, QuestionCacheStore.getCorrectCount(bank))
    }

    @Test
    fun keepsTheLastProgressOfABank() = runBlocking {
        val bank = StageFormatter.formatBankId(StageEnum.STAGE1)
        ProgressStore.insert(AnswerProgressEntity(bank, 10001))
        // Both inserts use the same bank, and getProgress must return the later one, 10003.
        ProgressStore.insert(AnswerProgressEntity(bank, 10003))
        assertEquals(10003, ProgressStore.getProgress(bank)!!.sbjId)
        ProgressStore.clearProgress(bank)
        assertNull(ProgressStore.getProgress(bank))
    }

    @Test
    fun keepsThePausedExamTime() = runBlocking {
        val bank = StageFormatter.format(StageEnum.STAGE1)
        // The store holds nothing for this key yet, so getExamTime is null before the insert.
        assertNull(ExamTimeStore.getExamTime(bank))
        ExamTimeStore.insert(ExamTimeEntity(bank, 2400L))
        assertEquals(2400L, ExamTimeStore.getExamTime(bank)!!.time)
        ExamTimeStore.clearExamTime(bank)
        assertNull(ExamTimeStore.getExamTime(bank))
    }

    @Test
    fun remembersUnlockedSkills() = runBlocking {
        // This key is written as a literal rather than built with StageFormatter. Lookup is by key
        // and question id together.
        assertNull(HistoryStore.findByQuestion("2_0_1_3", 10003))
        HistoryStore.insert(UnlockSkillsEntity("2_0_1_3", 10003))
        assertNotNull(HistoryStore.findByQuestion("2_0_1_3", 10003))
    }

    @Test
    fun readsTheLatestExamScores() = runBlocking {
        ExamStore.insert(AchievementEntity("9_9_9_9_1", 20, 15, 5, 900L))
        ExamStore.insert(AchievementEntity("9_9_9_9_1", 20, 18, 2, 700L))
        // Both rows share a key. With 1 as the second argument, only one row comes back, and it is
        // the later insert, with 18 correct.
        val latest = ExamStore.queryAchievements("9_9_9_9_1", 1)
        assertEquals(listOf(18), latest.map { it.correctCount })
    }
}
