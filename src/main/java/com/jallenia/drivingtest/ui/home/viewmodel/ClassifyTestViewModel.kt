/*
 * Loads the practice categories for a test stage from the network, keeps two entries found by
 * exact title, and publishes the list to observers, regrouped when the knowledge theme is on. It
 * also loads question ids stored locally for the selected city, and fetches one category's
 * question ids through a callback. Each load runs in viewModelScope. The network calls pass their
 * result to ResultHandler.onFailure after the success branch. loadLocalSubjectIds reads the stage
 * field, so set stage before calling it.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeBean
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeItemBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import kotlinx.coroutines.launch
import unnamed.QuestionBankRepository
import unnamed.NetRepository
import unnamed.ResultHandler
import unnamed.ThemeUtils
import unnamed.UserInfoManager

class ClassifyTestViewModel : BaseViewModel<NetRepository>() {

    /**
     * 新规题
     */
    var newQuestionBean: ClassifyPracticeBean? = null

    /**
     * 章节练习
     */
    var chapterPracticeBean: ClassifyPracticeBean? = null

    /**
     * 列表
     */
    val classifyTestLiveData = MutableLiveData<MutableList<ClassifyPracticeBean>>()

    // 当前选择的科目阶段
    var stage: StageEnum = StageEnum.STAGE1

    /**
     * 本地题库 ID 集合
     */
    val localSubjectIdsLiveData = MutableLiveData<List<Int>>()

    /**
     * 获取刷题列表
     */
    fun loadClassifyTest(carStageEnum: StageEnum) {
        viewModelScope.launch {
            val typeId = UserInfoManager.getSbjInfoType()
            // The stage comes from the parameter, not from the stage field.
            val data = repository.getClassifyPractice(typeId, carStageEnum)

            val result = ResultHandler
                .onSuccess(data) {
                    // Last match wins on duplicate titles. If a title is missing, the field keeps
                    // its value from an earlier load.
                    it.forEach { item ->
                        if (item.title == "新规题") {
                            newQuestionBean = item
                        } else if (item.title == "章节练习") {
                            chapterPracticeBean = item
                        }
                    }
                    if (ThemeUtils.isKnowledgeEnabled()) {
                        // 非知识点分类的子项合并到第一个非知识点分类项中，知识点分类单独保留
                        val newData = mutableListOf<ClassifyPracticeBean>()
                        // Example: for [A, K, B], where K is titled 知识点分类, the list becomes [A,
                        // K]. A's children are replaced by A's and B's children joined in order,
                        // and K's children are reversed.
                        val newDataItem = it.firstOrNull { item -> item.title != "知识点分类" }
                        val childList = mutableListOf<ClassifyPracticeItemBean>()
                        it.forEach { item ->
                            if (item.title == "知识点分类") {
                                // This reverses the item's own list in place; it does not reverse
                                // a copy.
                                item.children?.reverse()
                                newData.add(item)
                            }
                            if (item.title != "知识点分类") {
                                val children = item.children ?: mutableListOf()
                                childList.addAll(children)
                            }
                        }
                        // When every item is titled 知识点分类, no merged entry is added and only those
                        // items are shown.
                        if (newDataItem != null) {
                            newDataItem.children = childList
                            newData.add(0, newDataItem)
                        }
                        classifyTestLiveData.value = newData
                    } else {
                        classifyTestLiveData.value = it
                    }
                }
            ResultHandler.onFailure(result)
        }
    }

    //加载本地题库
    fun loadLocalSubjectIds() {
        viewModelScope.launch {
            val currentCity = UserInfoManager.getSelectedCity()
            // A city id of 0 returns early, so the LiveData is not updated.
            if (currentCity.id == 0) {
                return@launch
            }
            // The query uses the current stage's subject and the city's parentId, not its own id.
            val subjectList = QuestionBankRepository.queryListBySubjectAndCity(
                stage.subject,
                currentCity.parentId
            )
            val list = mutableListOf<Int>()
            subjectList?.forEach {
                list.add(it.qid)
            }
            localSubjectIdsLiveData.value = list
        }
    }

    fun loadSubjectIds(id: String, callBack: (ids: MutableList<Int>) -> Unit) {
        viewModelScope.launch {
            val data = repository.getQuestionByClassify(id)
            val result = ResultHandler.onSuccess(data) { subjectIdResult ->
                subjectIdResult.list?.let { list ->
                    val ids = mutableListOf<Int>()
                    list.forEach {
                        // A null qid is added as 0, so the id count matches the list size.
                        ids.add(it.qid ?: 0)
                    }
                    callBack.invoke(ids)
                }
            }
            ResultHandler.onFailure(result)
        }
    }
}
