/*
 * Records the city, vehicle type and study stage picked on a configuration screen, then runs the
 * data sync that follows. The setters only store the choices. startSyncData reads them, fetches
 * and saves membership info for the vehicle category, and starts the question-bank sync, setting
 * syncDone on success. getSbjCount separately posts a label with the subject one and four question
 * counts for a chapter to sbjCount.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LoadingUtils
import com.jallenia.ad.util.LogUtil
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.AppRepository
import unnamed.ResultHandler
import unnamed.SyncQuestionBank
import unnamed.UserInfoManager

class ConfigurationSelectionActivityViewModel : BaseViewModel<AppRepository>() {

    /**
     * Null until setCity is called; startSyncData then falls back to
     * UserInfoManager.defaultCity().
     */
    private var cityEntity: CityEntity? = null
    private var carType = CarTypeEnum.TROLLEY
    var stage = StageEnum.STAGE0
        private set

    val syncDone = MutableLiveData<Boolean>()

    val sbjCount = MutableLiveData<String>()

    fun getSbjCount(chapterId: Int) {
        viewModelScope.launch {
            val stage1 = repository.getQuestionIds(1, 0, StageEnum.STAGE1.subject, chapterId)
            // The subject four lookup is nested inside the subject one success block, so it runs
            // only after the first result is handled.
            val handler = ResultHandler.onSuccessSuspend(stage1) { stage1Ids ->
                val stage4result = repository.getQuestionIds(1, 0, StageEnum.STAGE4.subject, chapterId)
                val handler = ResultHandler.onSuccessSuspend(stage4result) {
                    // Both lists are in scope here: stage1Ids from the outer block and it from the
                    // inner one.
                    sbjCount.value = "科目一：${stage1Ids.list.size}题，科目四：${it.list.size}题"
                }
                ResultHandler.handleResult(handler)
            }
            ResultHandler.handleResult(handler)
        }
    }

    fun setCity(cityEntity: CityEntity) {
        this.cityEntity = cityEntity
    }

    fun setCarTypeEnum(carTypeEnum: CarTypeEnum) {
        carType = carTypeEnum
    }

    fun setStudyCarStage(studyCarStageEnum: StageEnum) {
        stage = studyCarStageEnum
    }

    fun startSyncData(context: Context) {
        // City and type are captured before launching, so later setter calls do not alter a sync
        // already under way.
        val ct = cityEntity ?: UserInfoManager.defaultCity()
        val cte = carType
        // Each outcome handled below closes this dialog.
        LoadingUtils.showLoadingDialog(context, "正在同步数据")
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            params["categoryId"] = cte.categoryId
            val response = repository.getMemberList(params)
            val handleMember = ResultHandler.onSuccessSuspend(response) {
                UserInfoManager.saveMemberInfo(it)
                LogUtil.d("dev", "会员信息：${Gson().toJson(it)}")
                // first callback: sync finished, second: sync failed
                SyncQuestionBank.startSyncFlow(ct, cte, {
                    LoadingUtils.closeDialog()
                    syncDone.value = true
                }, {
                    LoadingUtils.closeDialog()
                })
            }
            // The handlers wrap one another, so an exception or error result also closes the
            // dialog.
            val handler = ResultHandler.onException(handleMember) {
                LoadingUtils.closeDialog()
            }
            ResultHandler.onError(handler) { code, msg ->
                LoadingUtils.closeDialog()
            }
        }
    }

}
