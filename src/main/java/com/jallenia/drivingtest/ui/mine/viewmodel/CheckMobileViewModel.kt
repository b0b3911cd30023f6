/*
 * Backs a mobile-check screen with two independent coroutine calls on the shared repository, each
 * sending a map keyed by mobile, plus verifyCode for the check. A success posts true to one of two
 * read-only LiveData fields, and errors are passed to handleException. No state is kept between
 * calls, so they can run in any order.
 */
package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.handleException
import unnamed.onSuccess

class CheckMobileViewModel : BaseViewModel<NetRepository>() {
    private val mutableCheckResult = MutableLiveData<Boolean>()
    val checkResult: LiveData<Boolean> = mutableCheckResult

    private val mutableSendCodeResult = MutableLiveData<Boolean>()
    val sendCodeResult: LiveData<Boolean> = mutableSendCodeResult

    fun doCheck(phone: String, code: String) {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()
            map["mobile"] = phone
            map["verifyCode"] = code
            repository.uploadRecord(map)
                .onSuccess {
                    // This class only ever posts true, so observers get no false value from it.
                    mutableSendCodeResult.value = true
                }
                .handleException()
        }
    }

    fun doSendCode(phone: String) {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()
            map["mobile"] = phone
            repository.getCenterInfo(map)
                .onSuccess {
                    mutableCheckResult.value = true
                }
                .handleException()
        }

    }

}
