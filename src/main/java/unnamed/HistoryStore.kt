/*
 * Saves, looks up and clears unlocked answer skills through the question-bank DAO on
 * Dispatchers.IO.
 */
package unnamed

import com.jallenia.drivingtest.db.daobase.getDatabase
import com.jallenia.drivingtest.db.table.UnlockSkillsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 已解锁的答题技巧（unlock_skills_table）
 */
object HistoryStore {

    /**
     * Uses getQuestionBankDao(), which also holds the unlock-skill queries.
     */
    private val dao get() = getDatabase().getQuestionBankDao()

    suspend fun insert(entity: UnlockSkillsEntity) {
        withContext(Dispatchers.IO) { dao.insertUnlockSkills(entity) }
    }

    /** 某题的技巧是否已解锁：未解锁为 null */
    suspend fun findByQuestion(bankId: String, sbjId: Int): UnlockSkillsEntity? =
        withContext(Dispatchers.IO) { dao.getUnlockSkills(bankId, sbjId) }

    /**
     * Removes every unlocked skill for all banks.
     */
    suspend fun clear() {
        withContext(Dispatchers.IO) { dao.deleteAllUnlockSkills() }
    }
}
