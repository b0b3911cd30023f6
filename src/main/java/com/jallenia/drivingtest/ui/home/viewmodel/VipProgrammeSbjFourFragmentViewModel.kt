/*
 * Loads two pieces of subject-four data for the user's current category, each in its own coroutine
 * on viewModelScope: the question ids kept in ids and the study plan published through studyPlan.
 * The two loads are independent and may finish in either order; each reads the category from
 * UserInfoManager when it is called.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.VipStudyPlanBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.UserInfoManager
import unnamed.onSuccessSuspend
import unnamed.reportFailure

class VipProgrammeSbjFourFragmentViewModel :
    BaseViewModel<NetRepository>() {

    val studyPlan = MutableLiveData<VipStudyPlanBean>()

    /**
     * Empty until loadIds succeeds, then replaced by every item's qid in list order; it is a plain
     * field, so nothing is notified and readers only see new ids if they read after the load
     * finishes.
     */
    var ids: List<Int> = listOf()

    fun loadIds() {
        viewModelScope.launch {
            repository.getQuestionIds(
                type = 2,
                subject = StageEnum.STAGE4.subject,
                categoryId = UserInfoManager.getSbjInfoType().categoryId,
                classifyId = 0
            ).onSuccessSuspend {
                ids = it.list.map { item -> item.qid }
            }.reportFailure()
        }
    }

    fun loadVipStudyPlan() {
        viewModelScope.launch {
            repository.getVipStudyPlan(
                StageEnum.STAGE4.subject,
                UserInfoManager.getSbjInfoType().categoryId
            ).onSuccessSuspend {
                studyPlan.value = it
            }.reportFailure()
        }
    }
}
