/*
 * Room access to per-bank answer progress and unlocked skills; QuestionBankDaoImpl2 carries it
 * out.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jallenia.drivingtest.db.table.AnswerProgressEntity
import com.jallenia.drivingtest.db.table.UnlockSkillsEntity

/**
 * 按题库 id 记下的做题进度（answer_progress_table）与已解锁的技巧（unlock_skills_table）（实现：QuestionBankDaoImpl2）
 */
@Dao
interface QuestionBankDao {

    /**
     * No conflict strategy is given, so Room aborts, and an insert whose id already exists throws.
     */
    @Insert
    fun insertProgress(entity: AnswerProgressEntity)

    /**
     * Highest id first with LIMIT 1, so the row with the largest id comes back; null when the bank
     * has none.
     */
    @Query("SELECT * FROM answer_progress_table WHERE question_bank_id = ? ORDER BY id DESC LIMIT 1")
    fun getProgress(bankId: String): AnswerProgressEntity?

    @Query("DELETE FROM answer_progress_table WHERE question_bank_id = ?")
    fun deleteProgress(bankId: String)

    @Query("DELETE FROM answer_progress_table")
    fun deleteAllProgress()

    @Insert
    fun insertUnlockSkills(entity: UnlockSkillsEntity)

    /**
     * There is no ORDER BY, so when several rows match, which one comes back is unspecified.
     */
    @Query("SELECT * FROM unlock_skills_table WHERE question_bank_id = ? AND sbjId = ? LIMIT 1")
    fun getUnlockSkills(bankId: String, sbjId: Int): UnlockSkillsEntity?

    @Query("DELETE FROM unlock_skills_table")
    fun deleteAllUnlockSkills()
}
