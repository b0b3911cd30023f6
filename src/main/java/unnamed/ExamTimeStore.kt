/*
 * Saves, reads and clears a bank's remaining exam time through ExamTimeDao, running every call on
 * Dispatchers.IO.
 */
package unnamed

import com.jallenia.drivingtest.db.daobase.getDatabase
import com.jallenia.drivingtest.db.table.ExamTimeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 未交卷考试的剩余时间（exam_time_table）
 */
object ExamTimeStore {

    /**
     * Fetched again on each use through getDatabase().
     */
    private val dao get() = getDatabase().getExamTimeDao()

    suspend fun insert(entity: ExamTimeEntity) {
        withContext(Dispatchers.IO) { dao.insert(entity) }
    }

    /** 最近一次记下的时间，没有（没有暂停的考试）为 null */
    suspend fun getExamTime(bankId: String): ExamTimeEntity? =
        withContext(Dispatchers.IO) { dao.getExamTime(bankId) }

    /**
     * Deletes every row for this bank, not only the newest one.
     */
    suspend fun clearExamTime(bankId: String) {
        withContext(Dispatchers.IO) { dao.deleteByBank(bankId) }
    }

    /**
     * Same effect as clearExamTime.
     */
    suspend fun clearExamTimes(bankId: String) = clearExamTime(bankId)
}
