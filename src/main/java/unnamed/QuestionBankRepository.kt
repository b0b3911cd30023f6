/*
 * Runs question-bank database work away from the caller's thread. Every function switches to
 * Dispatchers.IO with withContext, calls one method on the DAO from
 * getDatabase().getAnswerProgressDao(), and returns its result to the suspended caller. Nothing is
 * cached here, so each call reaches the database.
 */
package unnamed

import com.jallenia.drivingtest.db.daobase.getDatabase
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object QuestionBankRepository {

    /**
     * The list is spread into the DAO's vararg insert; an empty list makes a call with no items.
     */
    suspend fun insert(questionList: List<QuestionBankEntity>) {
        withContext(Dispatchers.IO) {
            getDatabase().getAnswerProgressDao()
                .insert(*questionList.toTypedArray())
        }
    }

    /**
     * cityId, subject, lib and page go unchanged to getRandomQuestions, which decides how page
     * selects rows.
     */
    suspend fun queryRecordByCityIdAndSubject(
        cityId: String,
        subject: String,
        lib: Int,
        page:Int
    ): List<QuestionBankEntity> {
        return withContext(Dispatchers.IO){
          return@withContext  getDatabase().getAnswerProgressDao()
                .getRandomQuestions(cityId, subject, lib,page)
        }
    }

    /**
     * cityId is an Int here and in the count and delete calls, but a String in
     * queryRecordByCityIdAndSubject and queryLastRecordById.
     */
    suspend fun queryListBySubjectAndCity(lib: Int, cityId: Int):List<QuestionBankEntity>{
        return withContext(Dispatchers.IO){
            return@withContext getDatabase().getAnswerProgressDao().getBySubjectAndCity(lib,cityId)
        }
    }

    suspend fun queryCountBySubjectAndCity(lib: Int, cityId: Int):Int{
        return withContext(Dispatchers.IO){
            return@withContext getDatabase().getAnswerProgressDao().countBySubjectAndCity(lib,cityId)
        }
    }

    suspend fun deleteByCity( cityId: Int) {
        return withContext(Dispatchers.IO) {
            getDatabase().getAnswerProgressDao()
                .deleteByCityId(cityId)
        }
    }

    /**
     * The nullable result comes straight from getByQid.
     */
    suspend fun queryRecordById(  id: String
    ):QuestionBankEntity? {
        return withContext(Dispatchers.IO){
            return@withContext  getDatabase().getAnswerProgressDao()
                .getByQid(id)
        }
    }

    suspend fun queryLastRecordById(  id: String,cityId:String
    ):QuestionBankEntity? {
        return withContext(Dispatchers.IO){
            return@withContext  getDatabase().getAnswerProgressDao()
                .getLatestByCityAndCategory(id,cityId)
        }
    }

    suspend fun querySanLi(): List<QuestionBankEntity> {
        return withContext(Dispatchers.IO){
            return@withContext getDatabase().getAnswerProgressDao()
                .getThreeForceQuestions()
        }
    }

    suspend fun querySanLiCount(): Int {
        return withContext(Dispatchers.IO){
            return@withContext getDatabase().getAnswerProgressDao()
                .countThreeForce()
        }
    }

}
