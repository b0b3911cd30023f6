/*
 * Prepares a mock exam for one stage: it picks the question ids, keeps them saved per stage, and
 * reads or clears that stage's stored exam time, answers and progress. setStage sets the stage,
 * derives stageKey through StageFormatter and snapshots the city and car type, so it should run
 * before the stage-keyed calls. refresh compares that snapshot with UserInfoManager's current
 * selection, resets the saved ids and exam state on a change, then calls loadIds. loadIds either
 * reuses the saved id list or draws a new random one from two question-bank queries, and publishes
 * it through idsLiveData.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.db.table.ExamTimeEntity
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.util.ScoreCalculator
import kotlinx.coroutines.launch
import unnamed.ExamRepository
import unnamed.ExamTimeStore
import unnamed.ProgressStore
import unnamed.QuestionBankRepository
import unnamed.QuestionCacheStore
import unnamed.StageFormatter
import unnamed.UserInfoManager
import unnamed.handleResult
import unnamed.onSuccess

class MockExamActivityViewModel : BaseViewModel<ExamRepository>() {
    private var stage: StageEnum = StageEnum.STAGE1

    /**
     * Set only by setStage; every ExamTimeStore, QuestionCacheStore and ProgressStore call in this
     * class uses it as the key.
     */
    var stageKey: String = ""
        private set

    var city: CityEntity = UserInfoManager.getSelectedCity()
        private set
    private var carType: CarTypeEnum = CarTypeEnum.TROLLEY

    val idsLiveData = MutableLiveData<List<Int>>()
    val passRateLiveData = MutableLiveData<Double>()

    fun getStage(): StageEnum {
        return stage
    }

    fun setStage(stageEnum: StageEnum) {
        this.stage = stageEnum
        this.stageKey = StageFormatter.format(stageEnum)
        city = UserInfoManager.getSelectedCity()
        carType = UserInfoManager.getSbjInfoType()
    }

    fun refresh() {
        val currentCity = UserInfoManager.getSelectedCity()
        if (currentCity.id != city.id) {
            // Both saved id lists are emptied right away, before loadIds runs, so loadIds draws a
            // fresh set for the new city.
            UserInfoManager.saveQidListSbjOne(ArrayList())
            UserInfoManager.saveSbjFourQidList(ArrayList())
            city = currentCity
            clearSaveExamTime()
        }

        val currentCarType = UserInfoManager.getSbjInfoType()
        // Compared by categoryId, the same field the question queries use.
        if (currentCarType.categoryId != carType.categoryId) {
            UserInfoManager.saveQidListSbjOne(ArrayList())
            UserInfoManager.saveSbjFourQidList(ArrayList())
            carType = currentCarType
            clearSaveExamTime()
        }

        loadIds()
    }

    fun loadIds() {
        viewModelScope.launch {
            // Reuse the saved question ids; otherwise draw a new set
            val qidList = if (stage == StageEnum.STAGE1) {
                UserInfoManager.getQidListSbjOne()
            } else {
                // Any stage other than STAGE1 reads the subject-four list.
                UserInfoManager.getQidListSbjFour()
            }
            if (!qidList.isNullOrEmpty()) {
                idsLiveData.value = qidList
                return@launch
            }

            // Reads the car type afresh rather than using the carType snapshot.
            val currentCarType = UserInfoManager.getSbjInfoType()
            val qCount = ScoreCalculator.getQuestionCount(stage)

            // The first query uses the city's parentId and the second uses the id "0"; both pass
            // the same car type, subject and qCount.
            val qsList =
                QuestionBankRepository.queryRecordByCityIdAndSubject(
                    city.parentId.toString(),
                    currentCarType.categoryId.toString(),
                    stage.subject,
                    qCount,
                )
            val qsListPublic =
                QuestionBankRepository.queryRecordByCityIdAndSubject(
                    "0",
                    currentCarType.categoryId.toString(),
                    stage.subject,
                    qCount,
                )
            // Merge both banks, dropping duplicate question ids
            val filterList = ArrayList<QuestionBankEntity>().apply {
                addAll(qsList)
                addAll(qsListPublic)
            }.distinctBy { it.qid }


            // Example: qCount 100, with 60 questions from the first query and 70 from the second,
            // 20 of them sharing qids, gives 110 distinct; 100 of those are picked at random,
            // published and saved. With fewer distinct questions than qCount, nothing is published
            // or saved.
            if (filterList.size >= qCount) {
                val qidList = filterList.shuffled().take(qCount).map { it.qid }
                idsLiveData.value = qidList
                if (stage == StageEnum.STAGE1) {
                    UserInfoManager.saveQidListSbjOne(qidList)
                } else {
                    UserInfoManager.saveSbjFourQidList(qidList)
                }
            }
        }
    }

    /**
     * The callback runs after the store read finishes and may receive null.
     */
    fun getSaveExamTime(back: (examTime: ExamTimeEntity?) -> Unit) {
        viewModelScope.launch {
            val examTimeEntity = ExamTimeStore.getExamTime(stageKey)
            back.invoke(examTimeEntity)
        }
    }

    fun getAnswerSbjCount(back: (count: Int) -> Unit) {
        viewModelScope.launch {
            val answerCount = QuestionCacheStore.getAnswerCount(stageKey)
            back.invoke(answerCount)
        }
    }

    /**
     * The work runs in its own coroutine, so refresh does not wait for it. Only STAGE1 or STAGE4
     * also empties its own saved id list.
     */
    fun clearSaveExamTime(callBack: () -> Unit = {}) {
        viewModelScope.launch {
            ExamTimeStore.clearExamTime(stageKey)
            QuestionCacheStore.clearAnswers(stageKey)
            ProgressStore.clearProgress(stageKey)

            if (stage == StageEnum.STAGE1) {
                UserInfoManager.saveQidListSbjOne(ArrayList())
            } else if (stage == StageEnum.STAGE4) {
                UserInfoManager.saveSbjFourQidList(ArrayList())
            }

            callBack.invoke()
        }
    }

    fun loadAnswerAndExamCounts() {
        viewModelScope.launch {
            // Uses the current car type, shadowing the carType property.
            val carType = UserInfoManager.getSbjInfoType()
            val result = repository.getAnswerAndExamCounts(stage.subject, carType.categoryId)
            // A null exam_pass_rate is published as 0.0.
            result.onSuccess({ data ->
                passRateLiveData.value = data.exam_pass_rate ?: 0.0
            }).handleResult()
        }
    }
}
