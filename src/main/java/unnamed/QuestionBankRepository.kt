package unnamed

import com.jallenia.drivingtest.db.daobase.AppDatabaseHolder
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object QuestionBankRepository {

    suspend fun insert(questionList: List<QuestionBankEntity>) {
        withContext(Dispatchers.IO) {
            AppDatabaseHolder.database.answerProgressDao
                .insert(*questionList.toTypedArray())
        }
    }

    suspend fun queryRecordByCityIdAndSubject(
        cityId: String,
        subject: String,
        lib: Int,
        page:Int
    ): List<QuestionBankEntity>? {
        return withContext(Dispatchers.IO){
          return@withContext  AppDatabaseHolder.database.answerProgressDao
                .queryRecordByCityIdAndSubject(cityId, subject, lib,page)
        }
    }

    suspend fun queryListBySubjectAndCity(lib: Int, cityId: Int):List<QuestionBankEntity>{
        return withContext(Dispatchers.IO){
            return@withContext AppDatabaseHolder.database.answerProgressDao.queryListBySubjectAndCity(lib,cityId)
        }
    }

    suspend fun queryCountBySubjectAndCity(lib: Int, cityId: Int):Int{
        return withContext(Dispatchers.IO){
            return@withContext AppDatabaseHolder.database.answerProgressDao.queryCountBySubjectAndCity(lib,cityId)
        }
    }

    suspend fun deleteByCity( cityId: Int) {
        return withContext(Dispatchers.IO) {
            AppDatabaseHolder.database.answerProgressDao
                .deleteByCity(cityId)
        }
    }

    suspend fun queryRecordById(  id: String
    ):QuestionBankEntity? {
        return withContext(Dispatchers.IO){
            return@withContext  AppDatabaseHolder.database.answerProgressDao
                .queryRecordById(id)
        }
    }

    suspend fun queryLastRecordById(  id: String,cityId:String
    ):QuestionBankEntity? {
        return withContext(Dispatchers.IO){
            return@withContext  AppDatabaseHolder.database.answerProgressDao
                .queryLastRecordById(id,cityId)
        }
    }

    suspend fun querySanLi(): List<QuestionBankEntity> {
        return withContext(Dispatchers.IO){
            return@withContext AppDatabaseHolder.database.answerProgressDao
                .querySanLi()
        }
    }

    suspend fun querySanLiCount(): Int {
        return withContext(Dispatchers.IO){
            return@withContext AppDatabaseHolder.database.answerProgressDao
                .querySanLiCount()
        }
    }

}
