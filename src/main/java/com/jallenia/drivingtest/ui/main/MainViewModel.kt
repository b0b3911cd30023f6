/*
 * Runs MainActivity's background work: loading member info for the current subject category and
 * starting the question-bank sync, both in viewModelScope so they stop when the ViewModel is
 * cleared. It also keeps a stage value that starts as STAGE1.
 */
package com.jallenia.drivingtest.ui.main

import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.ad.util.LogUtil
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.MainRepository
import unnamed.SyncQuestionBank
import unnamed.UserInfoManager
import unnamed.handleFailure
import unnamed.onSuccess

class MainViewModel: BaseViewModel<MainRepository>() {

    private var stage = StageEnum.STAGE1

    fun getStage(): StageEnum {
        return stage
    }

    fun setStage(id:StageEnum) {
        stage = id
    }


    /**
     * 查询vip涉案信息
     */
    fun loadVipInfo() {
        viewModelScope.launch {
            // The request carries only the categoryId of the current subject. A success is saved
            // through UserInfoManager and logged as JSON.
            val params: HashMap<String, Any> = HashMap()
            params["categoryId"] = UserInfoManager.getSbjInfoType().categoryId
            repository.getMemberList(params).onSuccess {
                UserInfoManager.saveMemberInfo(it)
                LogUtil.d("vip", "会员信息：" + Gson().toJson(it))
            }.handleFailure()
        }

    }

    /**
     * 开始后台静默更新三力题库
     */
    fun startSyncSanLi(){
        viewModelScope.launch {
            SyncQuestionBank.startSyncSanLiSbj()
        }
    }
}
