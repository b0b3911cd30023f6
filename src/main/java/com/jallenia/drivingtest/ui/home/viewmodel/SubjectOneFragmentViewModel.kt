/*
 * Builds the subject-one home list and fills its top card with figures that load asynchronously.
 * getDate publishes a list whose first entry is a type-0 TopProviderBean, adds a tools entry when
 * enabled, then starts the video, question-id and count loads. Each later step finds the card by
 * checking that item 0 has type 0, changes the bean in place, and assigns the same list back to
 * subjectItems so observers are notified. Question-id results are cached per type in bankIdByType
 * and idsMap, which the two getters at the end read.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.ad.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.TopProviderBean
import com.jallenia.drivingtest.ui.home.provider.ToolsDrivingSeccretProvider
import kotlinx.coroutines.launch
import unnamed.CommonManager
import unnamed.NetRepository
import unnamed.QuestionCacheStore
import unnamed.ResultHelper
import unnamed.StageFormatter
import unnamed.QuestionBankRepository
import unnamed.ThemeUtils
import unnamed.UserInfoManager

class SubjectOneFragmentViewModel : BaseViewModel<NetRepository>() {

    val subjectItems = MutableLiveData<List<HomeSubjectAdapterTypeModel>>()

    /**
     * Filled only when getIds succeeds, so a type has no entry until its request returns.
     */
    val bankIdByType = hashMapOf<Int, String>()   // type -> bankId
    /**
     * Keyed by bank id, so two types that give the same key share one entry and the later result
     * wins.
     */
    val idsMap  = hashMapOf<String, List<Int>>() // bankId -> ids

    fun getDate(fragment: BaseLazyFragment<*, *>) {
        viewModelScope.launch {
            val list = mutableListOf<HomeSubjectAdapterTypeModel>()
            // Placeholder card with zero figures; every later update depends on it staying at
            // index 0 with type 0.
            list.add(HomeSubjectAdapterTypeModel(0, TopProviderBean(0, 0, 0, 0.0)))

            if (ThemeUtils.showTools()) {
                list.add(HomeSubjectAdapterTypeModel(6, ToolsDrivingSeccretProvider(fragment)))
            }

            // Published before any request so the card shows at once; later updates change this
            // same list object.
            subjectItems.value = list

            if (UserInfoManager.getSbjInfoType() == CarTypeEnum.TROLLEY) {
                // getVideoData is a suspend call, so the getIds calls below start only after the
                // video request has finished.
                getVideoData(list)
            }

            // 依次查询题库 ID 与题目列表
            getIds(2)
            // Each getIds call starts its own coroutine and returns at once, so the four results
            // can arrive in any order.
            getIds(1)
            getIds(6)
            getIds(8)

            // Also starts its own coroutine, so it does not wait for the question ids.
            getLocationSubCount()
        }
    }

    private suspend fun getVideoData(list: MutableList<HomeSubjectAdapterTypeModel>) {
        val sc = UserInfoManager.getSbjInfoType().categoryId
        val result = repository.getSkillVideos(StageEnum.STAGE1.subject, sc)
        ResultHelper.check(
            ResultHelper.onSuccess(result, VideoListCollector(list, this))
        )
    }

    fun getLocationSubCount() {
        viewModelScope.launch {
            val selectCity = UserInfoManager.getSelectedCity()
            // An id of 0 skips the city count, but the pass rate is still loaded.
            if (selectCity.id == 0) {
                answerAndExamCounts()
                return@launch
            }
            // The count is queried with the city's parentId, not its id.
            val count = QuestionBankRepository.queryCountBySubjectAndCity(
                StageEnum.STAGE1.subject,
                selectCity.parentId
            )
            LogUtil.d("devlog", "当前城市科目一考题：${selectCity.parentId},$count")
            subjectItems.value?.takeIf { it.isNotEmpty() && it[0].type == 0 }?.let {
                val topProviderBean = it[0].data as? TopProviderBean
                // The list is reassigned only when the count changed, which avoids notifying
                // observers for nothing.
                if (topProviderBean != null && topProviderBean.locationSbjCount != count) {
                    topProviderBean.locationSbjCount = count
                    // 通知UI更新
                    subjectItems.value = it
                }
            }
            answerAndExamCounts()
        }
    }

    private fun answerAndExamCounts() {
        viewModelScope.launch {
            val selectCarInfo = UserInfoManager.getSbjInfoType()
            ResultHelper.check(
                ResultHelper.onSuccess(
                    repository.getAnswerAndExamCounts(StageEnum.STAGE1.subject, selectCarInfo.categoryId)
                ) { data ->
                    subjectItems.value?.takeIf { it.isNotEmpty() && it[0].type == 0 }?.let {
                        val topProviderBean = it[0].data as? TopProviderBean
                        var needUpdate = false

                        // 更新 exam_pass_rate
                        val newPassRate = data.exam_pass_rate ?: 0.0
                        if (topProviderBean != null && topProviderBean.examPassRate != newPassRate) {
                            topProviderBean.examPassRate = newPassRate
                            needUpdate = true
                        }

                        // 如果需要更新，通知UI刷新
                        if (needUpdate) {
                            subjectItems.value = it
                        }
                    }
                }
            )
        }
    }

    /**
     * The bank id is computed from the same type, 0, subject and category as the request, not read
     * from the response.
     */
    fun getIds(type: Int) {
        viewModelScope.launch {
            val selectCarInfo = UserInfoManager.getSbjInfoType()
            ResultHelper.check(
                ResultHelper.onSuccess(
                    repository.getQuestionIds(
                        type,
                        0,
                        StageEnum.STAGE1.subject,
                        selectCarInfo.categoryId
                    )
                ) { result ->
                    // 计算 bankId
                    val key = StageFormatter.bankIdFor(
                        type,
                        0,
                        StageEnum.STAGE1.subject,
                        selectCarInfo.categoryId
                    )
                    bankIdByType[type] = key

                    val ids = result.list.map { it.qid }
                    idsMap[key] = ids

                    // type 为 2 时保存题库 ID 与题目 ID 列表
                    if (type == 2) {
                        // Only type 2 is saved to MMKV, as the bank id and a JSON array of its
                        // question ids.
                        MMKVUtil.save("type_bankId", key)
                        MMKVUtil.save("type_bankId_list", CommonManager.GSON.toJson(idsMap[key]))
                    }

                    // type 为 1 时更新进度
                    if (type == 1) {
                        var needUpdate = false
                        // Progress is read from QuestionCacheStore under the same bank id that
                        // idsMap uses.
                        val progress = QuestionCacheStore.getProgress(key)
                        subjectItems.value
                            ?.takeIf { it.isNotEmpty() && it[0].type == 0 }
                            ?.let {
                                val topProviderBean = it[0].data as? TopProviderBean
                                // 更新总题数
                                if (topProviderBean != null &&
                                    (topProviderBean.total != result.list.size || topProviderBean.progress != progress)
                                ) {
                                    // The total is the number of ids returned; for example, 1500
                                    // ids give a total of 1500.
                                    topProviderBean.total = result.list.size
                                    topProviderBean.progress = progress
                                    needUpdate = true
                                }
                                // 通知UI刷新
                                if (needUpdate) {
                                    subjectItems.value = it
                                }
                            }
                    }
                }
            )
        }
    }

    /**
     * Gives an empty list when idsMap has no entry for the key that this type resolves to.
     */
    fun getIdsForType(type: Int): List<Int> = idsMap[bankIdByType[type].orEmpty()] ?: ArrayList()
    /**
     * Gives an empty string when getIds has not yet succeeded for this type.
     */
    fun getBankIdForType(type: Int): String = bankIdByType[type].orEmpty()
}
