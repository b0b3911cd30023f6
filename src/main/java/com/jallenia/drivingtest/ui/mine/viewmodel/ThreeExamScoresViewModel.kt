/*
 * Loads the first stored achievement for one fixed query key and keeps the list returned by
 * SanLiRepository.querySanLi for the screen. Both loads run in viewModelScope. questionBankList is
 * a plain field, so it stays null until querySanLi's coroutine finishes, and readers are not
 * notified when it changes.
 */
package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.db.table.AchievementEntity
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import kotlinx.coroutines.launch
import unnamed.ExamStore
import unnamed.SanLiRepository
import unnamed.NetRepository

class ThreeExamScoresViewModel : BaseViewModel<NetRepository>() {
    /**
     * 成绩
     */
    val achievement: MutableLiveData<AchievementEntity> = MutableLiveData<AchievementEntity>()
    var questionBankList: List<QuestionBankEntity>? = null
    fun getScores() {
        viewModelScope.launch {
            val result =
                ExamStore.queryAchievements(
                    "9_9_9_9_1",
                    1
                )
            // A null or empty result leaves achievement at its previous value, so observers see
            // nothing new.
            if (!result.isNullOrEmpty()) {
                achievement.value = result[0]
            }
        }
    }

    fun querySanLi() {
        viewModelScope.launch {
            val list = SanLiRepository.querySanLi()
            //每次重新查询最新的题目
            questionBankList = list
        }
    }
}
