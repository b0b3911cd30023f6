package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.handle
import unnamed.onSuccess
import unnamed.NetRepository

class SetPasswordViewModel : BaseViewModel<NetRepository>() {
    private val mutablePasswordUpdated = MutableLiveData<Boolean>()
    val passwordUpdated: LiveData<Boolean> = mutablePasswordUpdated

    fun doCheck(etPassword1: String, etPassword2: String) {
        viewModelScope.launch {
            val body: HashMap<String, Any> = hashMapOf().apply {
                // 老密码传空
                put("oldPassword", "")
                put("newPassword", etPassword1)
                put("confirmPassword", etPassword2)
            }
            val r = repository.changePassword(body)
            r.onSuccess {
                mutablePasswordUpdated.value = true
            }.handle()
        }
    }
}
