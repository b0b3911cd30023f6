/*
 * Runs the clear and fetch requests behind the wrong-question and collected-question screens and
 * publishes their results through LiveData. Each public method launches a coroutine in
 * viewModelScope, returns early on a null qid, and reads the category from UserInfoManager at call
 * time. It then calls the repository and passes the outcome through handle and reportError. Fetch
 * results go to primaryQids or secondaryQids depending on sbjType, and both clear methods post
 * true to cleanResult.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.repository.bean.QidsBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.QuestionCacheStore
import unnamed.UserInfoManager
import unnamed.handle
import unnamed.reportError

class WrongAndCollectViewModel : BaseViewModel<NetRepository>() {
    /**
     * Filled when sbjType is 1, while secondaryQids is filled when sbjType is 0, so observers tell
     * the two lists apart by which LiveData changes.
     */
    val primaryQids = MutableLiveData<QidsBean>()
    val secondaryQids = MutableLiveData<QidsBean>()

    /**
     * Posted only from the success branches and only ever set to true, so it never reports a
     * failure.
     */
    val cleanResult = MutableLiveData<Boolean>()
    
    /**
     * 清空收藏列表
     * @param qid 题目id 为空的时候返回
     */
    fun cleanCollect(qid: Int?) {
        viewModelScope.launch {
            // A null qid ends the coroutine before any request, so nothing is posted and no toast
            // appears.
            qid ?:return@launch
            val categoryId = UserInfoManager.getSbjInfoType().categoryId
            val networkResult =repository.saveProgress(qid,categoryId )
            // viewModelScope runs on the main dispatcher, which lets onSuccess assign
            // LiveData.value directly.
            networkResult.handle(
                onSuccess = {
                    cleanResult.value = true
                    ToastUtil.showShort("成功清空")
                },
            ).reportError()
        }
    }
    /**
     * 清空错题列表
     */
    fun cleanWrong(qid: Int?) {
        viewModelScope.launch {
            if (null == qid) return@launch
            val categoryId = UserInfoManager.getSbjInfoType().categoryId
            val networkResult = repository.saveExamResult(qid,categoryId)
            networkResult.handle(
                onSuccess = {
                    cleanResult.value = true
                    ToastUtil.showShort("成功清空")
                    QuestionCacheStore.clearWrong(categoryId)
                },
          ).reportError()
        }
    }
    /**
     * 获取收藏列表
     *
     * @param qid 题目id 为空的时候返回
     */
    fun getCollectList(qid: Int?, sbjType: Int){
        viewModelScope.launch {
            qid ?:return@launch
            val categoryId = UserInfoManager.getSbjInfoType().categoryId
            val networkResult =repository.getDailyQuestions(sbjType,qid,categoryId )
            networkResult.handle(
                         onSuccess ={
                             if (sbjType == 0){
                                 secondaryQids.value = it
                             }else if (sbjType == 1) {
                                 primaryQids.value = it
                             }
                         },
          ).reportError()
        }
    }
    //错题记录
    fun getWrongList(qid: Int?,sbjType: Int){
        viewModelScope.launch {
            val categoryId = UserInfoManager.getSbjInfoType().categoryId
            qid ?:return@launch
            val networkResult =repository.getMyWrong(sbjType,qid,categoryId )
            networkResult.handle(
                onSuccess ={
                    if (sbjType == 0){
                        secondaryQids.value = it
                    }else if (sbjType == 1) {
                        primaryQids.value = it
                    }
                },
          ).reportError()
        }
    }
    
}
