/*
 * Room DAO for exam_time_table: inserts a saved time, reads the newest one for a bank and deletes
 * a bank's rows.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jallenia.drivingtest.db.table.ExamTimeEntity

/**
 * 考试剩余时间 exam_time_table（实现：ExamTimeDaoImpl）
 */
@Dao
interface ExamTimeDao {

    @Insert
    fun insert(entity: ExamTimeEntity)

    /**
     * The highest id is the most recent insert; null when the bank has no row.
     */
    @Query("SELECT * FROM exam_time_table WHERE question_bank_id = ? ORDER BY id DESC LIMIT 1")
    fun getExamTime(bankId: String): ExamTimeEntity?

    @Query("DELETE FROM exam_time_table WHERE question_bank_id = ?")
    fun deleteByBank(bankId: String)
}
