/*
 * Cancels the account for a settings screen using two dependent network calls, then reports the
 * outcome through a toast and through unregisterResult.
 */
package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.ResultHelper
import unnamed.UserInfoManager
import unnamed.onError

class SetActivityViewModel : BaseViewModel<NetRepository>() {

    private val _statusResult = MutableLiveData<Boolean>()
    val statusResult: MutableLiveData<Boolean> get() = _statusResult
    private val _unregisterResult = MutableLiveData<Boolean>()
    val unregisterResult: MutableLiveData<Boolean> get() = _unregisterResult

    fun unregister(){
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            // Sends an empty parameter map; the tourist login below runs only if this call
            // succeeds.
            val unregisterResult = repository.reportDeviceInfo(params)
            ResultHelper.success(unregisterResult){
                // Once the account is gone, a tourist login is fetched so the app still has a
                // session; it is saved before unregisterResult turns true.
                val loginResult = repository.doRegisterTourist()
                ResultHelper.success(loginResult) {
                    UserInfoManager.saveLoginInfo(this)
                    ToastUtil.showShort("注销成功")
                    _unregisterResult.value = true
                }.onError {
                    ToastUtil.showShort("注销失败")
                    _unregisterResult.value = false
                }
            }.onError {
                ToastUtil.showShort("注销失败")
                _unregisterResult.value = false
            }
        }
    }

}
