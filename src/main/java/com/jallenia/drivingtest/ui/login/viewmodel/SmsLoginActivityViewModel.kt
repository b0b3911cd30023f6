/*
 * Handles SMS login: sendVerifyCode submits the phone number, and loginWithVerifyCode sends the
 * phone with a verification code to the device-login call, saving the returned login info before
 * flagging success. Each call runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
package com.jallenia.drivingtest.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.UserInfoManager
import unnamed.checkResult
import unnamed.handleResult

class SmsLoginActivityViewModel : BaseViewModel<NetRepository>() {

    val sendMsgResult = MutableLiveData<Boolean>()
    /**
     * Like sendMsgResult, only ever set to true here.
     */
    val loginResult = MutableLiveData<Boolean>()

    /**
     * 处理短信登录
     */
    fun loginWithVerifyCode(phone: String, verifyCode: String) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["mobile"] = phone
            map["verifyCode"] = verifyCode
            repository.loginByDevice(map).handleResult {
                UserInfoManager.saveLoginInfo(it)
                loginResult.value = true
            }.checkResult()
        }
    }

    /**
     * 发送短信接口
     */
    fun sendVerifyCode(phone: String) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["mobile"] = phone
            repository.submitRequestMap(map).handleResult {
                sendMsgResult.value = true
            }.checkResult()
        }
    }
}
