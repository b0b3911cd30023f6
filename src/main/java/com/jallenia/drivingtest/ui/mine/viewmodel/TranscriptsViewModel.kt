/*
 * Fetches grade history from the repository and exposes it as LiveData for a transcripts screen:
 * the raw grade list, the top score, and line-chart data sets of at most seven points.
 * loadTranscripts reads the subject category from UserInfoManager and calls the repository inside
 * viewModelScope. A successful response sets grades and maxScore, then builds chart entries that
 * go to recentChart or bestChart depending on type. fillPlaceholderChart gives a flat chart
 * without any network call.
 */
package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.GradeDetails
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.UserInfoManager
import unnamed.handle
import unnamed.handleError

class TranscriptsViewModel : BaseViewModel<NetRepository>() {

    private val placeholderChart = MutableLiveData<LineDataSet>()
    fun getPlaceholderChart() = placeholderChart

    /**
     * Builds seven points, at x 1 through 7, all at y 90.
     */
    fun fillPlaceholderChart() {
        val entries = ArrayList<Entry>()
        for (i in 1 until 8) {
            entries.add(Entry(i.toFloat(), 90f))
        }
        placeholderChart.value = LineDataSet(entries, "")
    }

    private val recentChart = MutableLiveData<LineDataSet>()
    fun getRecentChart() = recentChart

    private val bestChart = MutableLiveData<LineDataSet>()
    fun getBestChart() = bestChart

    private val grades = MutableLiveData<List<GradeDetails>>()
    fun getMaxScore() = maxScore
    private val maxScore = MutableLiveData<Int>() //最高成绩
    private var stage = StageEnum.STAGE1

    fun loadTranscripts(type: Int) {
        val sType = UserInfoManager.getSbjInfoType().categoryId
        this.viewModelScope.launch {
            repository.getTranscripts(type, sType).handle {
                grades.value = it.list
                maxScore.value = it.max_score
                val entries = ArrayList<Entry>()
                it.list?.let { list ->
                    if (list.size <= 7) {
                        for (i in list.indices) {
                            val it1 = it.list!![i]
                            entries.add(Entry((i + 1).toFloat(), it1.score?.toFloat() ?: 0f))
                        }
                    } else {
                        // only the last seven grades, newest first
                        for (i in list.size downTo list.size - 6) {
                            entries.add(
                                Entry(
                                    (list.size - i + 1).toFloat(),
                                    it.list!![i - 1].score?.toFloat() ?: 0f
                                )
                            )
                        }
                    }
                }
                // Type 1 fills recentChart and type 4 fills bestChart; any other type updates only
                // grades and maxScore.
                when (type) {
                    1 -> {
                        recentChart.value = LineDataSet(entries, "")
                    }
                    4 -> {
                        bestChart.value = LineDataSet(entries, "")
                    }
                }
            }.handleError()
        }
    }

    fun getGrades() = grades
    fun setStage(stage: StageEnum) {
        this.stage = stage
    }
}
