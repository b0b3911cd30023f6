/*
 * ViewModel for the subject-four home list held in listLiveData, led by a type-0 entry carrying a
 * TopProviderBean. getDate publishes that entry and, for the trolley car type, appends skill
 * videos. It then starts separate coroutines for question ids of bank types 2, 1, 6 and 8 and for
 * the local count and pass rate. These results patch the shared top bean in place through
 * updateTop. The fetched ids are kept so that getIdsForType and getBankIdForType can look them up
 * later.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.TopProviderBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.QuestionBankRepository
import unnamed.QuestionCacheStore
import unnamed.ResultHelper
import unnamed.StageFormatter
import unnamed.UserInfoManager

/**
 * 科目四首页：顶部进度与通过率、技巧视频，各题库的题目 id
 */
class SubjectFourFragmentViewModel : BaseViewModel<NetRepository>() {

    private val listLiveData = MutableLiveData<List<HomeSubjectAdapterTypeModel>>()

    /**
     * getIds fills these maps. A type whose fetch has not finished or did not succeed has no
     * entry.
     */
    private val bankIdByType = hashMapOf<Int, String>()   // type -> bankId
    private val idsMap = hashMapOf<String, List<Int>>() // bankId -> ids

    fun getListLiveData(): MutableLiveData<List<HomeSubjectAdapterTypeModel>> = listLiveData

    fun getDate() {
        viewModelScope.launch {
            val list = mutableListOf<HomeSubjectAdapterTypeModel>()
            list.add(HomeSubjectAdapterTypeModel(0, TopProviderBean(0, 0, 0, 0.0)))
            // The same mutable list instance is posted again after each change, so observers get
            // the identical reference every time.
            listLiveData.value = list

            if (UserInfoManager.getSbjInfoType() == CarTypeEnum.TROLLEY) {
                val result = repository.getSkillVideos(StageEnum.STAGE4.subject, CarTypeEnum.TROLLEY.categoryId)
                ResultHelper.check(ResultHelper.onSuccess(result) { videos ->
                    list.add(HomeSubjectAdapterTypeModel(1, videos.toMutableList()))
                    listLiveData.value = list
                })
            }

            // These start only after the video request above has returned. Each then runs in its
            // own coroutine, so they can complete in any order.
            getIds(2)
            getIds(1)
            getIds(6)
            getIds(8)

            getLocationSubCount()
        }
    }

    fun getLocationSubCount() {
        viewModelScope.launch {
            val selectCity = UserInfoManager.getSelectedCity()
            // A selected city id of 0 skips the local count. Otherwise the count is queried by the
            // city's parentId.
            if (selectCity.id != 0) {
                val count = QuestionBankRepository.queryCountBySubjectAndCity(StageEnum.STAGE4.subject, selectCity.parentId)
                updateTop { it.locationSbjCount = count }
            }
            val carType = UserInfoManager.getSbjInfoType()
            ResultHelper.check(
                ResultHelper.onSuccess(repository.getAnswerAndExamCounts(StageEnum.STAGE4.subject, carType.categoryId)) { data ->
                    updateTop { it.examPassRate = data.exam_pass_rate ?: 0.0 }
                }
            )
        }
    }

    fun getIds(type: Int) {
        viewModelScope.launch {
            val carType = UserInfoManager.getSbjInfoType()
            ResultHelper.check(
                ResultHelper.onSuccess(
                    repository.getQuestionIds(type, 0, StageEnum.STAGE4.subject, carType.categoryId)
                ) { result ->
                    val key = StageFormatter.bankIdFor(type, 0, StageEnum.STAGE4.subject, carType.categoryId)
                    bankIdByType[type] = key
                    idsMap[key] = result.list.map { it.qid }
                    // Only type 1 feeds the top entry. Its id count becomes total, and the cached
                    // progress under its bank key becomes progress.
                    if (type == 1) {
                        val progress = QuestionCacheStore.getProgress(key)
                        updateTop {
                            it.total = result.list.size
                            it.progress = progress
                        }
                    }
                }
            )
        }
    }

    /** 改顶部条目的数据，有变化才刷新列表 */
    private fun updateTop(change: (TopProviderBean) -> Unit) {
        // Returns silently until a list led by the type-0 entry has been published.
        val list = listLiveData.value?.takeIf { it.isNotEmpty() && it[0].type == 0 } ?: return
        val top = list[0].data as? TopProviderBean ?: return
        // The copy is taken before the lambda mutates top in place. Data-class equality then
        // decides whether to repost, so setting examPassRate from 0.0 to 0.0 posts nothing.
        val before = top.copy()
        change(top)
        if (top != before) listLiveData.value = list
    }

    /**
     * Resolves the type to its stored bank key first, then to the ids kept under that key.
     */
    fun getIdsForType(type: Int): List<Int> = idsMap[bankIdByType[type].orEmpty()] ?: ArrayList()

    fun getBankIdForType(type: Int): String = bankIdByType[type].orEmpty()
}
