/*
 * Holds one question bank's state for the answer-info screen and fetches data from the repository
 * in viewModelScope. loadAnswerInfo posts the fetched bean to answerInfoLiveData, and
 * loadQuestionIds stores fetched ids in questionIds or answerIds depending on the id it is given.
 * updateBankInfo sets stage, bankId and questionIds and derives bankKey, so it should run before
 * loadQuestionIds, which reads stage.subject.
 */
package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.AnswerInfoBean
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.StageFormatter
import unnamed.UserInfoManager
import unnamed.handleResult
import unnamed.onSuccessSuspend

class AnswerInfoViewModel : BaseViewModel<NetRepository>() {

    /**
     * Stays STAGE1 until updateBankInfo runs.
     */
    var stage: StageEnum = StageEnum.STAGE1
        private set

    var bankId: String = ""
        private set

    var bankKey: String = ""
        private set

    var questionIds: List<Int> = emptyList()

    var answerIds: List<Int> = emptyList()

    private var carType: CarTypeEnum = CarTypeEnum.TROLLEY

    val answerInfoLiveData = MutableLiveData<AnswerInfoBean>()

    fun loadAnswerInfo(id: Int) {
        viewModelScope.launch {
            // The category id is read from UserInfoManager each time a load runs.
            repository.getAnswerInfo(id, UserInfoManager.getSbjInfoType().categoryId)
                .onSuccessSuspend { data ->
                    answerInfoLiveData.value = data
                }.handleResult()
        }
    }

    fun loadQuestionIds(id: Int) {
        viewModelScope.launch {
            val ctx = UserInfoManager.getSbjInfoType()
            repository.getQuestionIds(id, 0, stage.subject, ctx.categoryId)
                .onSuccessSuspend { ids ->
                    val list = ArrayList<Int>()
                    ids.list.mapTo(list) { it.qid }
                    // Only ids 1 and 2 store the result; with id 3 the mapped list is dropped and
                    // both lists stay unchanged.
                    if (id == 1) questionIds = list
                    if (id == 2) answerIds = list
                }.handleResult()
        }
    }

    fun updateBankInfo(stageEnum: StageEnum, bankId: String, ids: List<Int>) {
        this.stage = stageEnum
        this.bankId = bankId
        this.questionIds = ids
        // The key is built from the fixed values 2 and 0 plus the new stage's subject and the
        // current category id.
        bankKey = StageFormatter.format(2, 0, stageEnum.subject, UserInfoManager.getSbjInfoType().categoryId)
    }
}
