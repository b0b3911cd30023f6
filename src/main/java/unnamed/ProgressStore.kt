/*
 * Stores the last question reached in each question bank through QuestionBankDao, and runs every
 * call on the IO dispatcher. insert adds a new row rather than replacing one, and getProgress
 * returns that bank's row with the highest id.
 */
package unnamed

import com.jallenia.drivingtest.db.daobase.getDatabase
import com.jallenia.drivingtest.db.table.AnswerProgressEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 做题进度（answer_progress_table）：每个题库最后翻到的题
 */
object ProgressStore {

    /**
     * Fetched from the database on each access, not cached.
     */
    private val dao get() = getDatabase().getQuestionBankDao()

    suspend fun insert(entity: AnswerProgressEntity) {
        withContext(Dispatchers.IO) { dao.insertProgress(entity) }
    }

    /** 最近一次记下的进度，没有为 null */
    suspend fun getProgress(bankId: String): AnswerProgressEntity? =
        withContext(Dispatchers.IO) { dao.getProgress(bankId) }

    suspend fun clearProgress(bankId: String) {
        withContext(Dispatchers.IO) { dao.deleteProgress(bankId) }
    }

    suspend fun clearByKey(bankId: String) = clearProgress(bankId)

    /**
     * Removes progress for every bank, unlike clearProgress.
     */
    suspend fun clear() {
        withContext(Dispatchers.IO) { dao.deleteAllProgress() }
    }
}
