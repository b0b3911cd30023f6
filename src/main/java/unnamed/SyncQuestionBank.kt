/*
 * Downloads question-bank data from ApiClient and stores every returned batch through
 * QuestionBankRepository. City sync clears the parent city's questions and then pages forward from
 * page 1. Category sync resumes after the last stored record id and keeps requesting until an
 * empty batch arrives. Both take callbacks, and each of their paths ends in a callback. The SanLi
 * fetch runs only while no SanLi questions are stored, and it reports nothing back.
 */
package unnamed

import com.jallenia.ad.util.LogUtil
import com.didichuxing.doraemonkit.util.NetworkUtils as NetworkUtil
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import unnamed.UserInfoManager
import com.google.gson.Gson

object SyncQuestionBank {

    /**
     * Each page is saved before the next one is requested, and any exception, non-200 code, null
     * list or empty list invokes lastCallBack once. For example, if pages 1 and 2 hold data and
     * page 3 is empty, three requests are made and the callback runs after the third.
     */
    private suspend fun executeRequest(cityEntity: CityEntity,page:Int,lastCallBack: () -> Unit){
        val response = runCatching {
            val params = mutableMapOf<String, Any>()
            params.put("cityId",cityEntity.id)
            params.put("page",page)
            ApiClient.service().fetchCityQuestions(params)
        }.getOrElse {
            lastCallBack.invoke()
            return
        }
        if (response.code == 200){
            response.data?.list?.let {
                if (it.isNotEmpty()) {
                    saveQuestions(it)
                    executeRequest(cityEntity, page + 1, lastCallBack)
                }else {
                    lastCallBack.invoke()
                }
            } ?: lastCallBack.invoke()
        } else {
            lastCallBack.invoke()
        }
    }

    /**
     * 执行所有题目信息
     */
    private suspend fun executeSyncRecord(
        lastId: Int,
        carType: CarTypeEnum,
        lastCallBack: () -> Unit,
        nullLastCallBack: () -> Unit
    ) {
        val params = mutableMapOf<String, Any>()
        params.put("categoryId", carType.categoryId)
        params.put("lastId", lastId)
        val resp = runCatching {
            ApiClient.service().fetchCategoryQuestions(params)
        }.getOrElse {
            nullLastCallBack.invoke()
            return
        }
        // Only an empty successful batch counts as completion and reaches lastCallBack, while
        // errors reach nullLastCallBack.
        if (resp.code == 200) {
            val list = resp.data?.list ?: emptyList()
            if (list.isEmpty()) {
                UserInfoManager.saveSbjInfoType(carType)
                lastCallBack.invoke()
            } else {
                saveQuestions(list)
                // The id of the batch's last item becomes the cursor for the next request.
                executeSyncRecord(list.last().id,carType, lastCallBack, nullLastCallBack)
            }
        } else {
            nullLastCallBack.invoke()
        }
    }

    /**
     * 保存题库
     */
    private suspend fun saveQuestions(list: List<QuestionBankEntity>) {
        QuestionBankRepository.insert(list)
    }

    /**
     * 开始同步城市题库
     */
    suspend fun startSyncCitySbj(cityEntity: CityEntity, callBack: () -> Unit){
        // The skipped case (id 0 with a nonzero parentId) still invokes the callback, so the
        // caller is never left waiting.
        if (!(cityEntity.id == 0 && cityEntity.parentId != 0)) {
            if (NetworkUtil.isConnected()) {
                // Old rows are removed before the first page arrives, so the pages that follow
                // replace them.
                QuestionBankRepository.deleteByCity(cityEntity.parentId)
                executeRequest(cityEntity, 1, callBack)
            } else {
                callBack.invoke()
            }
        } else {
            callBack.invoke()
        }
    }

    /**
     * 开始同步科目相关题库
     */
    suspend fun startSyncFlow(cityEntity: CityEntity, carType: CarTypeEnum,lastCallBack: () -> Unit,nullLastCallBack: () -> Unit){
        if (!NetworkUtil.isConnected()) {
            nullLastCallBack.invoke()
            return
        }
        // A parentId of -1 is queried as 0, which is the same key the fallback lookup uses.
        val parentId = if (cityEntity.parentId == -1) 0 else cityEntity.parentId
        val entity = QuestionBankRepository.queryLastRecordById(parentId.toString(), carType.categoryId.toString())
        LogUtil.d("zfj",Gson().toJson(cityEntity))
        if (entity != null) {
            executeSyncRecord(entity.id, carType, lastCallBack,nullLastCallBack)
        } else {
            val defaultEntity = QuestionBankRepository.queryLastRecordById("0", carType.categoryId.toString())
            if (defaultEntity != null) {
                executeSyncRecord(defaultEntity.id, carType, lastCallBack,nullLastCallBack)
            } else {
                // When no stored record exists, lastId 0 makes the sync start from the beginning.
                executeSyncRecord(0, carType, lastCallBack,nullLastCallBack)
            }
        }
    }

    /**
     * 开始同步三力测试题库
     */
    suspend fun startSyncSanLiSbj(){
        if (!NetworkUtil.isConnected()) {
            return
        }
        // The download runs only while no SanLi questions are stored, and a failure returns
        // without any callback.
        if (QuestionBankRepository.querySanLiCount() != 0) {
            return
        }
        val resp = runCatching {
            val params = mutableMapOf<String, Any>()
            ApiClient.service().fetchSanLiQuestions(params)
        }.getOrElse {
            return
        }
        if (resp.code == 200) {
            resp.data?.let {
                saveQuestions(it)
            }
        }
    }

}
