/*
 * Reads the question bank and the cities of the bundled database through QuestionBankRepository,
 * CityRepository and the unlock-skills DAO, and checks counts and fields of known rows. The
 * repository calls run inside runBlocking, while the DAO's city queries are moved to
 * Dispatchers.IO with withContext. Only savesACityBankAndDeletesIt writes, and it removes its rows
 * again with deleteByCity.
 */
package unnamed

import com.didichuxing.doraemonkit.util.Utils
import com.jallenia.drivingtest.db.daobase.getDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The question bank and the cities of the bundled database (src/main/assets/database/qustion_bank.db). */
@RunWith(RobolectricTestRunner::class)
class QuestionBankRepositoryTest {

    // getDatabase() reaches DoKit's Utils.getApp(), whose self-setup builds an Activity and so fails off the main thread
    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    @Test
    fun readsAQuestionById() = runBlocking {
        val question = QuestionBankRepository.queryRecordById("10002")!!
        // right_key is held as a string and question_type as an int.
        assertEquals("2", question.right_key)
        assertEquals(2, question.question_type)
        assertTrue(question.analysis!!.isNotEmpty())
    }

    @Test
    fun readsABankOfCarTypeAndSubject() = runBlocking {
        // City "0", category "3", subject 1 and a count of 200, which is more than the bank's 108
        // rows, so all of them come back, covering question types 1, 2 and 3.
        val bank = QuestionBankRepository.queryRecordByCityIdAndSubject("0", "3", 1, 200)
        assertEquals(108, bank.size)
        assertTrue(bank.all { it.category_id == 3 && it.subject == 1 && it.city_id == 0 })
        assertEquals(setOf(1, 2, 3), bank.map { it.question_type }.toSet())
    }

    @Test
    fun drawsAtRandomAtMostTheCountAsked() = runBlocking {
        // A count of 2 caps the result at 2 rows.
        assertEquals(2, QuestionBankRepository.queryRecordByCityIdAndSubject("0", "4", 4, 2).size)
    }

    @Test
    fun aBankWithoutQuestionsIsEmpty() = runBlocking {
        // Subject 2 of category 3 has no rows, so the list is empty, and id "1" matches no
        // question, so the lookup gives null.
        assertTrue(QuestionBankRepository.queryRecordByCityIdAndSubject("0", "3", 2, 100).isEmpty())
        assertNull(QuestionBankRepository.queryRecordById("1"))
    }

    @Test
    fun readsTheSanLiQuestions() = runBlocking {
        val sanLi = QuestionBankRepository.querySanLi()
        // The list and the count query must agree, and every row returned has is_three_force set
        // to 1.
        assertEquals(QuestionBankRepository.querySanLiCount(), sanLi.size)
        assertTrue(sanLi.isNotEmpty() && sanLi.all { it.is_three_force == 1 })
    }

    @Test
    fun savesACityBankAndDeletesIt() = runBlocking {
        val template = QuestionBankRepository.queryRecordById("10001")!!
        // Two copies of question 10001 get ids 5001 and 5002 and qids 15001 and 15002 under city
        // 99. queryLastRecordById must return 5002, the larger id.
        QuestionBankRepository.insert((1..2).map { template.copy(id = 5000 + it, qid = 15000 + it, city_id = 99) })
        assertEquals(5002, QuestionBankRepository.queryLastRecordById("99", "3")!!.id)
        assertEquals(2, QuestionBankRepository.queryCountBySubjectAndCity(1, 99))
        QuestionBankRepository.deleteByCity(99)
        assertTrue(QuestionBankRepository.queryListBySubjectAndCity(1, 99).isEmpty())
    }

    @Test
    fun readsAndSearchesTheCities() = runBlocking {
        val dao = getDatabase().getUnlockSkillsDao()
        val all = withContext(Dispatchers.IO) { dao.getAllCities() }
        // No city has level 0, and the one-character search must match exactly the two names
        // listed.
        assertTrue(all.isNotEmpty() && all.none { it.level == 0 })
        val found = withContext(Dispatchers.IO) { dao.searchCitiesByName("州") }
        assertEquals(setOf("杭州市", "广州市"), found.map { it.name }.toSet())
    }

    @Test
    fun findsTheLocatedCityByItsCodePrefix() = runBlocking {
        // Given the code prefix 3301 and a short name, findCity must return the full city name.
        assertEquals("杭州市", CityRepository.findCity("3301", "杭州")!!.name)
    }
}
