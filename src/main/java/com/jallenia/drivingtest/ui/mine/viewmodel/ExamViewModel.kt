/*
 * Supplies exam score charts to the UI through LiveData. loadTranscripts fetches the transcripts
 * for the user's current category, then publishes the grade list and the maximum score. It also
 * turns up to ten scores into a LineDataSet, which goes to chartData or highScoreChartData
 * depending on type. loadSampleChart publishes a fixed ten-point line without any request. Each
 * call replaces the previous value rather than merging with it.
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
import unnamed.handleFailure
import unnamed.handleSuccess

class ExamViewModel : BaseViewModel<NetRepository>() {

    private val _sampleChartData = MutableLiveData<LineDataSet>()
    val sampleChartData = _sampleChartData

    /**
     * 加载样例图表数据
     */
    fun loadSampleChart() {
        // Ten points with x = 1..10, all at y = 90, give a flat line.
        val values = mutableListOf<Entry>()
        for (i in 1..10) { // X轴共10个点
            values.add(
                Entry(
                    i.toFloat(),
                    90f
                )
            ) // X为序号i，Y固定为90
        }

        // 创建图表数据集
        val set1 = LineDataSet(values, "")

        // Setting value directly, unlike postValue, must happen on the main thread.
        _sampleChartData.value = set1
    }

    private val _chartData = MutableLiveData<LineDataSet>()
    val chartData = _chartData

    private val _highScoreChartData = MutableLiveData<LineDataSet>()
    val highScoreChartData = _highScoreChartData

    private val _maxScore = MutableLiveData<Int>()
    val maxScore = _maxScore

    private val _gradeDetails = MutableLiveData<List<GradeDetails>>()


    private var stage: StageEnum = StageEnum.STAGE1

    /**
     * type picks the transcript set requested and which chart LiveData is updated; isHighScore
     * only filters locally.
     */
    fun loadTranscripts(type: Int, isHighScore: Boolean = false) {
        // The category is read once, before the coroutine starts.
        val categoryId = UserInfoManager.getSbjInfoType().categoryId

        // Tied to viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val data = repository.getTranscripts(type, categoryId)
            data.handleSuccess {
                val list = it.list

                // 高分记录只保留分数大于90的对象
                if (isHighScore) {
                    // Keeps scores strictly above 90; the chart filters below use >= 90, so a
                    // score of 90 is charted but not listed.
                    _gradeDetails.value = list?.let { grades -> grades.toMutableList() }?.filter { it.score!! > 90 }
                } else {
                    _gradeDetails.value = list
                }
                // 获取最高的分数
                _maxScore.value = it.max_score

                // 取最近10条数据用于图表显示
                val values = mutableListOf<Entry>()
                // A null list leaves values empty, and an empty data set is still published.
                if (list != null) {
                    // Ten or fewer grades are charted in list order at x = index + 1.
                    if (list.size <= 10) {
                        list.forEachIndexed { index, grade ->
                            if (isHighScore) {
                                // Skipped grades leave gaps in x, because x still comes from the
                                // index.
                                if (grade.score!! >= 90) {
                                    values.add(Entry((index + 1).toFloat(), grade.score?.toFloat() ?: 0f))
                                }
                            } else {
                                values.add(Entry((index + 1).toFloat(), grade.score?.toFloat() ?: 0f))
                            }
                        }
                    } else {

                        // Walks the last ten grades backwards. For 15 grades, i = 15 puts list[14]
                        // at x = 1 and i = 6 puts list[5] at x = 10, so the last list item is
                        // charted first.
                        for (i in list.size downTo (list.size - 9)) {
                            if (isHighScore) {
                                if (list[i - 1].score!! >= 90) {
                                    values.add(
                                        Entry(
                                            ((list.size - i) + 1).toFloat(),
                                            list[i - 1].score?.toFloat() ?: 0f
                                        )
                                    )
                                }
                            } else {
                                values.add(
                                    Entry(
                                        ((list.size - i) + 1).toFloat(),
                                        list[i - 1].score?.toFloat() ?: 0f
                                    )
                                )
                            }
                        }
                    }

                }

                // 创建图表数据集
                val lineDataSet = LineDataSet(values, "")
                // Only types 1 and 4 publish a chart; any other type still updates the grade list
                // and the max score.
                if (type == 1) {
                    _chartData.value = lineDataSet
                } else if (type == 4) {
                    _highScoreChartData.value = lineDataSet
                }
            }.handleFailure()
        }

    }

    fun setStage(stage: StageEnum) {
        this.stage = stage
    }

    /**
     * 获取所有成绩
     */
    fun getGradeDetails() = _gradeDetails
}
