/*
 * Room queries on the base question table questions_bank_copy. They cover the three-force
 * questions in id order, a random draw for one city, category and subject, and a lookup by qid.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query
import com.jallenia.drivingtest.db.table.FoundationQuestionBankEntity

/**
 * 基础题库表 questions_bank_copy（实现：QuestionBankDaoImpl3）
 */
@Dao
interface CityDao {

    /**
     * The result is ordered by id, so repeated calls list the questions in the same order.
     */
    @Query("SELECT * FROM questions_bank_copy where is_three_force = 1  order by id ASC")
    fun getThreeForceQuestions(): List<FoundationQuestionBankEntity>

    /**
     * Counts the same rows that getThreeForceQuestions returns.
     */
    @Query("select count(*) from questions_bank_copy WHERE is_three_force = 1 ")
    fun countThreeForceQuestions(): Int

    /**
     * RANDOM() shuffles on every call; if fewer than count rows match, all matching rows come
     * back.
     */
    @Query("SELECT * FROM questions_bank_copy where city_id = ? and category_id = ? and subject=? order by RANDOM()  limit ?")
    fun getRandomQuestions(cityId: String, categoryId: String, subject: Int, count: Int): List<FoundationQuestionBankEntity>

    /**
     * Null when no row has this qid.
     */
    @Query("SELECT * FROM questions_bank_copy where qid = ? limit 1")
    fun getQuestionByQid(qid: String): FoundationQuestionBankEntity?
}
