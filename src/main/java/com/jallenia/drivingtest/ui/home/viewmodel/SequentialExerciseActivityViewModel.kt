/*
 * Holds the practice-screen state for one exam stage: two bank ids, two lists of question ids and
 * four LiveData counters that the screen observes. configure sets the stage, bank id and first id
 * list. refresh then re-derives the bank ids when the selected city or car category differs from
 * the stored ones, and it starts coroutine loads. Each load writes its result to LiveData on
 * success, and every id-list load re-runs the three counter loads so the counts reflect the new
 * list.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.ad.util.LogUtil
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.QuestionCacheStore
import unnamed.StageFormatter
import unnamed.UserInfoManager
import unnamed.handleResult
import unnamed.onSuccess

class SequentialExerciseActivityViewModel : BaseViewModel<NetRepository>() {
    var stage: StageEnum = StageEnum.STAGE1
        private set
    val remainingCount = MutableLiveData<Int>()
    val answeredCount = MutableLiveData<Int>()
    val collectCount = MutableLiveData<Int>()
    val answerRate = MutableLiveData<Double>()

    var bankId = ""
        private set

    var examBankId = ""
        private set

    var firstIds: List<Int> = emptyList()
    var secondIds: List<Int> = emptyList()

    private var city: CityEntity = UserInfoManager.defaultCity()

    private var carType: CarTypeEnum = CarTypeEnum.TROLLEY

    /**
     * The exam bank id is built with question type 2 and the stored car type, while the practice
     * bank id is taken as given.
     */
    fun configure(stageEnum: StageEnum, bankId: String, ids: List<Int>) {
        this.stage = stageEnum
        this.bankId = bankId
        this.firstIds = ids
        examBankId = StageFormatter.format(
            questionType = 2,
            cityId = 0,
            kemu = stageEnum.subject,
            typeId = carType.categoryId,
        )
    }

    fun refresh() {
        val city = UserInfoManager.getSelectedCity()
        val carCategory = UserInfoManager.getSbjInfoType()
        // Rebuild the bank ids and reload the question ids when the selection differs
        if (city.id != this.city.id || carCategory.categoryId != this.carType.categoryId) {
            val carType = UserInfoManager.getSbjInfoType()
            // Both ids use city 0 and differ only in question type: 1 for the practice bank, 2 for
            // the exam bank.
            this.bankId = StageFormatter.format(
                questionType = 1,
                cityId = 0,
                kemu = stage.subject,
                typeId = carType.categoryId,
            )
            this.examBankId = StageFormatter.format(
                questionType = 2,
                cityId = 0,
                kemu = stage.subject,
                typeId = carType.categoryId,
            )
            LogUtil.d("devlog", "题库id：${this.bankId}")
            // Both reloads run concurrently, and each one re-runs the counter loads when it
            // succeeds.
            loadIds(1)
            loadIds(2)
        }
        loadUserQuestionBank()
        loadCollectList()
        loadAnswerCounts()
        // Fetches the second list when no earlier load has filled it, as on the first refresh
        // after configure.
        if (secondIds.isEmpty()) {
            loadIds(2)
        }
    }


    private fun loadUserQuestionBank() {
        viewModelScope.launch {
            LogUtil.d("devlog", "查询未答题库id：" + bankId)
            val answeredCount = QuestionCacheStore.answeredCount(bankId)
            this@SequentialExerciseActivityViewModel.answeredCount.value = answeredCount
            val finishedCount = QuestionCacheStore.finishedCount(bankId)
            // Remaining is the first list's size minus finished questions, so 500 ids with 120
            // finished gives 380. Before the first list loads, this uses whatever firstIds holds
            // at that moment.
            remainingCount.value = firstIds.size - finishedCount
        }
    }

    private fun loadCollectList() {
        viewModelScope.launch {
            val categoryId = UserInfoManager.getSbjInfoType().categoryId
            val result = repository.getDailyQuestions(0, stage.subject, categoryId)
            result.onSuccess {
                // Counts the returned qids and falls back to 0 when the list is null.
                collectCount.value =
                    it.qids?.size ?: 0
            }.handleResult()
        }
    }

    private fun loadAnswerCounts() {
        viewModelScope.launch {
        val carCategory = UserInfoManager.getSbjInfoType()
            repository.getAnswerAndExamCounts(stage.subject, carCategory.categoryId)
                .onSuccess {
                    // A missing rate is shown as 0.0.
                    answerRate.value =it.answer_true_rate ?: 0.0
                }.handleResult()
        }
    }
    private fun loadIds(questionType:Int) {
        viewModelScope.launch {
            val carCategory = UserInfoManager.getSbjInfoType()
            repository.getQuestionIds(questionType,0,stage.subject,carCategory.categoryId).onSuccess {
                val ids = mutableListOf<Int>()
                // Only the qid of each entry is kept, in the order returned.
                it.list.forEach { i->
                    ids.add(i.qid)
                }
                // Any type other than 1 or 2 is fetched, but its list is not stored.
                if (questionType == 1){
                    firstIds = ids
                }
                if (questionType == 2){
                    secondIds = ids
                }
                // Recomputing here makes remainingCount use the freshly loaded firstIds.
                loadUserQuestionBank()
                loadCollectList()
                loadAnswerCounts()
            }.handleResult()
        }
    }
}
