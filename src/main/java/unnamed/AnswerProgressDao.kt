/*
 * Room queries on the question bank table: random and single lookups, lists and counts by subject
 * and city, the is_three_force subset, and bulk delete and replace-insert.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jallenia.drivingtest.db.table.QuestionBankEntity

/**
 * 题库表 questions_bank_all（实现：QuestionBankDaoImpl）
 */
@Dao
interface AnswerProgressDao {

    /**
     * RANDOM ordering shuffles every matching row before the limit picks count of them.
     */
    @Query("SELECT * FROM questions_bank_all where city_id = ? and category_id = ?  and subject=? order by  RANDOM()  limit ?")
    fun getRandomQuestions(city: String, category: String, subject: Int, count: Int): List<QuestionBankEntity>

    /**
     * Null when no row has that qid.
     */
    @Query("SELECT * FROM questions_bank_all where qid = ? limit 1")
    fun getByQid(qid: String): QuestionBankEntity?

    @Query("SELECT * FROM questions_bank_all where city_id = ? and category_id = ? order by id DESC limit 1")
    fun getLatestByCityAndCategory(cityId: String, categoryId: String): QuestionBankEntity?

    @Query("SELECT * FROM questions_bank_all WHERE subject=? and city_id=?")
    fun getBySubjectAndCity(subject: Int, cityId: Int): List<QuestionBankEntity>

    @Query("SELECT * FROM questions_bank_all where is_three_force = 1  order by id ASC")
    fun getThreeForceQuestions(): List<QuestionBankEntity>

    /**
     * Counts the same rows that getThreeForceQuestions returns.
     */
    @Query("select count(*) from questions_bank_all WHERE is_three_force = 1 ")
    fun countThreeForce(): Int

    @Query("select count(*) from questions_bank_all WHERE subject=? and city_id=?")
    fun countBySubjectAndCity(subject: Int, cityId: Int): Int

    /**
     * Removes every question for that city, whatever its subject.
     */
    @Query("DELETE FROM questions_bank_all WHERE city_id=?")
    fun deleteByCityId(cityId: Int)

    /**
     * A row clashing on a key replaces the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entities: QuestionBankEntity)
}
