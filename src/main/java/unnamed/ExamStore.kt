/*
 * Reads and writes exam results through the achievement DAO on Dispatchers.IO.
 */
package unnamed

import com.jallenia.drivingtest.db.daobase.getDatabase
import com.jallenia.drivingtest.db.table.AchievementEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 考试成绩（achievement_table）
 */
object ExamStore {

    /**
     * Fetched again on each use through getDatabase().
     */
    private val dao get() = getDatabase().getAchievementDao()

    suspend fun insert(entity: AchievementEntity) {
        withContext(Dispatchers.IO) { dao.insert(entity) }
    }

    /** 某题库最近的 count 次成绩，新的在前 */
    suspend fun queryAchievements(bankId: String, count: Int): List<AchievementEntity> =
        withContext(Dispatchers.IO) { dao.queryAchievements(bankId, count) }

    /**
     * Deletes every stored result for all banks.
     */
    suspend fun clear() {
        withContext(Dispatchers.IO) { dao.deleteAll() }
    }
}
