/*
 * Room queries on user_question_bank. Lookups, counts and deleteByBank are scoped by bank id,
 * while deleteWrong is scoped by car type and deleteAll by nothing.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jallenia.drivingtest.db.table.UserQuestionBankEntity

/**
 * 用户的答题记录 user_question_bank（实现：UserQuestionBankDaoImpl）；answer_result：0 答对，1 答错
 */
@Dao
interface UserQuestionBankDao {

    @Insert
    fun insert(entity: UserQuestionBankEntity)

    /**
     * When several rows match, the one with the highest id is returned; null if there are none.
     */
    @Query("SELECT * FROM user_question_bank WHERE question_bank_id = ? AND sbjId = ? ORDER BY id DESC LIMIT 1")
    fun findByQuestion(bankId: String, sbjId: Int): UserQuestionBankEntity?

    @Query("SELECT COUNT(*) FROM user_question_bank WHERE question_bank_id = ?")
    fun countByBank(bankId: String): Int

    /**
     * Pass 0 to count correct answers or 1 to count wrong ones; a bank with no rows counts 0.
     */
    @Query("SELECT COUNT(*) FROM user_question_bank WHERE question_bank_id = ? AND answer_result = ?")
    fun countByResult(bankId: String, answerResult: Int): Int

    @Query("DELETE FROM user_question_bank WHERE question_bank_id = ?")
    fun deleteByBank(bankId: String)

    /**
     * Removes only wrong answers of that car type, across every bank.
     */
    @Query("DELETE FROM user_question_bank WHERE carType = ? AND answer_result = 1")
    fun deleteWrong(carType: Int)

    @Query("DELETE FROM user_question_bank")
    fun deleteAll()
}
