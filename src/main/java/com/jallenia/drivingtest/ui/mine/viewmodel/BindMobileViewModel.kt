/*
 * Drives a phone-binding screen through two coroutine calls on the shared repository. doSendCode
 * first asks register about the number and, only if the reply's flag allows it, submits the number
 * for a code. doBind sends number and code to bindingMobile and stores the number locally on
 * success. Each success posts true to one of two read-only LiveData fields, and failures are
 * passed to handleException.
 */
package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.UserInfoManager
import unnamed.handleException
import unnamed.onSuccess

class BindMobileViewModel : BaseViewModel<NetRepository>() {
    private val mutableBindResult = MutableLiveData<Boolean>()
    val bindResult: LiveData<Boolean> = mutableBindResult

    private val mutableSendCodeResult = MutableLiveData<Boolean>()
    val sendCodeResult: LiveData<Boolean> = mutableSendCodeResult

    fun doBind(phone: String, code: String) {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()
            map["mobile"] = phone
            map["verifyCode"] = code
            repository.bindingMobile(map)
                .onSuccess {
                    // The number is saved only after the server accepts the bind, so a failed bind
                    // never reaches this local write.
                    UserInfoManager.saveMobile(phone)
                    mutableSendCodeResult.value = true
                }
                .handleException()
        }
    }

    fun doSendCode(phone: String) {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()
            map["mobile"] = phone
            repository.register(map)
                .onSuccess {
                    // A fresh map holding only the mobile shadows the outer one for the code
                    // request.
                    val map = hashMapOf<String, Any>()
                    map["mobile"] = phone

                    // Only a number whose register flag parses to 0 may receive a code
                    if (it.isRegister?.toIntOrNull()?.plus(1) != 1) {
                        ToastUtil.showShort("该手机号已注册")
                        return@onSuccess
                    }
                    // This call is nested in the first onSuccess, so it runs only after the
                    // register reply arrives and passes the check.
                    repository.submitRequestMap(map)
                        .onSuccess {
                            mutableBindResult.value = true
                        }
                        .handleException()
                }
                .handleException()
        }

    }

}
