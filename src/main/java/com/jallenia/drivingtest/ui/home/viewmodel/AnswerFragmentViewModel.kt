package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.db.table.UnlockSkillsEntity
import com.jallenia.drivingtest.db.table.UserQuestionBankEntity
import com.jallenia.drivingtest.repository.bean.AnswerBean
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.util.AudioPlayer
import kotlinx.coroutines.launch
import unnamed.HistoryStore
import unnamed.NetRepository
import unnamed.QuestionBankRepository
import unnamed.QuestionCacheStore
import unnamed.UserInfoManager
import unnamed.checkResult
import unnamed.onSuccess

/**
 * 答题页面ViewModel
 */
class AnswerFragmentViewModel : BaseViewModel<NetRepository>() {

    var bankId: String = "0"
        private set
    var examType = ExamTypeEnum.LIAN_XI
        private set
    var stage = StageEnum.STAGE1
        private set
    var questionId: String = ""
        private set

    var practiceMode = false
        private set
    val questionEntity = MutableLiveData<QuestionBankEntity?>()
    val answerList = MutableLiveData<List<AnswerBean>>()
    var answered = MutableLiveData<Boolean>()
        private set
    var selectedAnswer = MutableLiveData<Int?>()
        private set
    var correct = MutableLiveData<Boolean?>()
        private set
    var showResult = MutableLiveData<Boolean?>()
        private set
    val videoCount = MutableLiveData<Int>()
    val unlockState = MutableLiveData<Boolean>()

    fun setupQuestion(bankId: String, typeEnum: ExamTypeEnum, id: String, stageEnum: StageEnum) {
        this.bankId = bankId
        examType = typeEnum
        stage = stageEnum
        if (examType == ExamTypeEnum.LIAN_XI || examType == ExamTypeEnum.SAN_LI_LIAN_XI) {
            practiceMode = true
        }
        this.questionId = id
    }

    fun toLetterAnswer(answerNum: String): String {
        return answerNum
            .replace("1", "A")
            .replace("2", "B")
            .replace("3", "C")
            .replace("4", "D")
    }

    fun getQuestionTypeName(questionType: Int?): String {
        return when (questionType) {
            1 -> "判断题"
            2 -> "单选题"
            3 -> "多选题"
            else -> ""
        }
    }

    fun loadOptions(pShowResult: Boolean) {
        viewModelScope.launch {
            val localQuestion = QuestionBankRepository.queryRecordById(questionId) ?: return@launch
            val userAnswer = QuestionCacheStore.findByQuestion(bankId, questionId.toIntOrNull() ?: 0)

            val selectAnswer = userAnswer?.selectAnswer
            if (!pShowResult && practiceMode) {
                buildAnswerList(null, localQuestion, pShowResult)
            } else {
                buildAnswerList(selectAnswer, localQuestion, pShowResult)
            }

            questionEntity.value = localQuestion
        }
    }

    private fun buildAnswerList(selectAnswer: Int?, question: QuestionBankEntity, pShowResult: Boolean) {
        val answerBeanList = mutableListOf<AnswerBean>()
        if (selectAnswer == null) {
            answered.value = false

            question.an_one?.takeIf { it.isNotEmpty() }?.let {
                answerBeanList.add(
                    AnswerBean(
                        1,
                        it,
                        null,
                        question.subject ?: 0,
                        question.qid,
                        question.category_id,
                        false
                    )
                )
            }

            question.an_two?.takeIf { it.isNotEmpty() }?.let {
                answerBeanList.add(
                    AnswerBean(
                        2,
                        it,
                        null,
                        question.subject ?: 0,
                        question.qid,
                        question.category_id,
                        false
                    )
                )
            }

            question.an_three?.takeIf { it.isNotEmpty() }?.let {
                answerBeanList.add(
                    AnswerBean(
                        3,
                        it,
                        null,
                        question.subject ?: 0,
                        question.qid,
                        question.category_id,
                        false
                    )
                )
            }

            question.an_four?.takeIf { it.isNotEmpty() }?.let {
                answerBeanList.add(
                    AnswerBean(
                        4,
                        it,
                        null,
                        question.subject ?: 0,
                        question.qid,
                        question.category_id,
                        false
                    )
                )
            }

        } else {
            answered.value = true
            correct.value = selectAnswer == question.right_key?.toIntOrNull()
            this.selectedAnswer.value = selectAnswer
            if (pShowResult) {
                showResult.value = selectAnswer == question.right_key?.toIntOrNull()
            }

            val rightKey = question.right_key?.toIntOrNull() ?: 0

            question.an_one?.takeIf { it.isNotEmpty() }?.let {
                answerBeanList.add(
                    AnswerBean(
                        1,
                        it,
                        isOptionCorrect(rightKey, selectAnswer, 1, question.question_type ?: 1),
                        question.subject ?: 0,
                        question.qid,
                        question.category_id,
                        true
                    )
                )
            }

            question.an_two?.takeIf { it.isNotEmpty() }?.let {
                answerBeanList.add(
                    AnswerBean(
                        2,
                        it,
                        isOptionCorrect(rightKey, selectAnswer, 2, question.question_type ?: 1),
                        question.subject ?: 0,
                        question.qid,
                        question.category_id,
                        true
                    )
                )
            }

            question.an_three?.takeIf { it.isNotEmpty() }?.let {
                answerBeanList.add(
                    AnswerBean(
                        3,
                        it,
                        isOptionCorrect(rightKey, selectAnswer, 3, question.question_type ?: 1),
                        question.subject ?: 0,
                        question.qid,
                        question.category_id,
                        true
                    )
                )
            }

            question.an_four?.takeIf { it.isNotEmpty() }?.let {
                answerBeanList.add(
                    AnswerBean(
                        4,
                        it,
                        isOptionCorrect(rightKey, selectAnswer, 4, question.question_type ?: 1),
                        question.subject ?: 0,
                        question.qid,
                        question.category_id,
                        true
                    )
                )
            }
        }

        answerList.value = answerBeanList
    }

    private fun isOptionCorrect(
        rightKey: Int,
        selectedAnswer: Int,
        optionNum: Int,
        questionType: Int
    ): Boolean? {
        return when {
            questionType == 3 -> {
                rightKey.toString().contains(optionNum.toString())
            }

            examType == ExamTypeEnum.SAN_LI_KAO_SHI -> {
                rightKey.toString().contains(optionNum.toString())
            }

            selectedAnswer == optionNum -> {
                rightKey == optionNum
            }

            rightKey == optionNum -> {
                true
            }

            else -> {
                null
            }
        }
    }

    fun playVoice(voice: String, onComplete: () -> Unit) {
        if (AudioPlayer.instance.isPlaying(voice)) {
            AudioPlayer.instance.pause()
            onComplete.invoke()
        } else {
            AudioPlayer.instance.play(voice, CallbackInvoker(onComplete))
        }
    }

    fun submitAnswer(pSelectedAnswer: Int) {
        if (answered.value == true) return

        viewModelScope.launch {
            val question = questionEntity.value ?: return@launch
            val correct = pSelectedAnswer.toString() == question.right_key
            if (examType != ExamTypeEnum.LIAN_XI &&
                examType != ExamTypeEnum.SAN_LI_LIAN_XI
            ) {
                QuestionCacheStore.insert(
                    UserQuestionBankEntity(
                        bankId,
                        questionId.toIntOrNull() ?: 0,
                        UserInfoManager.getSbjInfoType().categoryId,
                        pSelectedAnswer,
                        if (correct) 0 else 1
                    )
                )

                loadOptions(true)
            } else {
                val answerResult = repository.submitAnswer(
                    questionId.toIntOrNull() ?: 0,
                    if (correct) 1 else 0,
                    bankId
                )
                answerResult.onSuccess {
                    QuestionCacheStore.insert(
                        UserQuestionBankEntity(
                            bankId,
                            questionId.toIntOrNull() ?: 0,
                            UserInfoManager.getSbjInfoType().categoryId,
                            pSelectedAnswer,
                            if (correct) 0 else 1
                        )
                    )
                    loadOptions(true)
                }.checkResult()
            }
        }
    }

    fun saveUnlockSkills() {
        viewModelScope.launch {
            HistoryStore.insert(
                UnlockSkillsEntity(
                    bankId, questionId.toIntOrNull() ?: 0
                )
            )
            unlockState.value = true
        }
    }

    fun checkUnlockSkills() {
        viewModelScope.launch {
            if (UserInfoManager.hasStageAccess(stage)) {
                unlockState.value = true
            } else {
                val skills = HistoryStore.findByQuestion(
                    bankId, questionId.toIntOrNull() ?: 0
                )
                if (skills != null) {
                    unlockState.value = true
                }
            }
        }
    }

    fun loadVideoCount() {
        viewModelScope.launch {
            val count = UserInfoManager.getVideoCount()
            val max = 5
            val diff = max - count
            videoCount.value = if (diff < 0) 0 else diff
        }
    }

    companion object
}
