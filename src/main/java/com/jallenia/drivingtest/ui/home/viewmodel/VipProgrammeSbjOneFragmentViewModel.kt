/*
 * Loads the stage-one question ids and the VIP study plan for the user's current car category,
 * each in its own viewModelScope coroutine. getIds keeps its result in qidList for later reads,
 * while getVipStudyPlan pushes its result to observers through vipStudyPlanData. The two calls are
 * independent and may be made in any order.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.VipStudyPlanBean
import kotlinx.coroutines.launch
import unnamed.AppRepository
import unnamed.UserInfoManager
import unnamed.handle
import unnamed.mapSuspend

class VipProgrammeSbjOneFragmentViewModel : BaseViewModel<AppRepository>() {
    /**
     * Stays empty until a getIds request succeeds, and each success replaces the whole list.
     */
    var qidList = listOf<Int>()
    val vipStudyPlanData = MutableLiveData<VipStudyPlanBean>()

    fun getIds() {
        viewModelScope.launch {
            val carType = UserInfoManager.getSbjInfoType()
            repository.getQuestionIds(
                2, 0, StageEnum.STAGE1.subject, carType.categoryId
            ).mapSuspend { result ->

                qidList = result.list.map {
                    it.qid
                }

            }.handle()
        }
    }

    fun getVipStudyPlan() {
        viewModelScope.launch {
            val carType = UserInfoManager.getSbjInfoType()
            repository.getVipStudyPlan(StageEnum.STAGE1.subject, carType.categoryId).mapSuspend {
                vipStudyPlanData.value = it
            }.handle()
        }
    }
}
