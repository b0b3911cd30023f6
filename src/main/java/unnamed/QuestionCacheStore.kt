/*
 * Reads and writes the user's answer records for each question bank through UserQuestionBankDao,
 * and switches each call to the IO dispatcher. Several members only forward to a shared query, and
 * each alias below is noted with the count it returns.
 */
package unnamed

import com.jallenia.drivingtest.db.daobase.getDatabase
import com.jallenia.drivingtest.db.table.UserQuestionBankEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 本地答题记录（user_question_bank）：按题库 id 记下每题的选择与对错（answer_result：0 答对，1 答错）
 */
object QuestionCacheStore {

    /**
     * Looked up from the database on every access.
     */
    private val dao get() = getDatabase().getUserQuestionBankDao()

    suspend fun insert(entity: UserQuestionBankEntity) {
        withContext(Dispatchers.IO) { dao.insert(entity) }
    }

    /** 某题库里某题的答题记录，未答为 null */
    suspend fun findByQuestion(bankId: String, sbjId: Int): UserQuestionBankEntity? =
        withContext(Dispatchers.IO) { dao.findByQuestion(bankId, sbjId) }

    /**
     * Both return the latest record for that question, or null, just as findByQuestion does.
     */
    suspend fun findAnswer(bankId: String, sbjId: Int) = findByQuestion(bankId, sbjId)

    suspend fun getUserQuestion(bankId: String, sbjId: Int) = findByQuestion(bankId, sbjId)

    /** 已答题数 */
    suspend fun getAnswerCount(bankId: String): Int =
        withContext(Dispatchers.IO) { dao.countByBank(bankId) }

    /**
     * Both return the count of all records in the bank, correct and wrong together.
     */
    suspend fun finishedCount(bankId: String) = getAnswerCount(bankId)

    suspend fun getProgress(bankId: String) = getAnswerCount(bankId)

    /** 答错题数 */
    suspend fun getErrorCount(bankId: String): Int =
        withContext(Dispatchers.IO) { dao.countByResult(bankId, 1) }

    /**
     * Both return the wrong-answer count (answer_result 1), the same as getErrorCount.
     */
    suspend fun answeredCount(bankId: String) = getErrorCount(bankId)

    suspend fun countDone(bankId: String) = getErrorCount(bankId)

    /** 答对题数 */
    suspend fun getCorrectCount(bankId: String): Int =
        withContext(Dispatchers.IO) { dao.countByResult(bankId, 0) }

    /**
     * Returns the correct-answer count (answer_result 0).
     */
    suspend fun countTotal(bankId: String) = getCorrectCount(bankId)

    /** 清空某题库的答题记录 */
    suspend fun clearQuestionCache(bankId: String) {
        withContext(Dispatchers.IO) { dao.deleteByBank(bankId) }
    }

    /**
     * Both delete every record of the bank, like clearQuestionCache.
     */
    suspend fun clearAnswers(bankId: String) = clearQuestionCache(bankId)

    suspend fun clearByKey(bankId: String) = clearQuestionCache(bankId)

    /** 清空某车型的错题 */
    suspend fun clearWrong(carType: Int) {
        // Deletes the wrong records of that car type in every bank and keeps the correct ones.
        withContext(Dispatchers.IO) { dao.deleteWrong(carType) }
    }

    /**
     * Deletes records of every bank and every car type.
     */
    suspend fun clear() {
        withContext(Dispatchers.IO) { dao.deleteAll() }
    }
}
