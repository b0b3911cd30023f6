/*
 * Room access to saved exam results: insert one, read the latest ones for a question bank, or
 * clear them all.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jallenia.drivingtest.db.table.AchievementEntity

/**
 * 考试成绩 achievement_table（实现：AchievementDaoImpl）
 */
@Dao
interface AchievementDao {

    @Insert
    fun insert(entity: AchievementEntity)

    /**
     * Highest id first, at most count rows.
     */
    @Query("SELECT * FROM achievement_table WHERE question_bank_id = ? ORDER BY id DESC LIMIT ?")
    fun queryAchievements(bankId: String, count: Int): List<AchievementEntity>

    @Query("DELETE FROM achievement_table")
    fun deleteAll()
}
