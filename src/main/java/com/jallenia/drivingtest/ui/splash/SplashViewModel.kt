/*
 * Runs the login request in viewModelScope; on success it stores the returned login info with
 * UserInfoManager and then calls onSuccess, and on failure it only calls onFail.
 */
package com.jallenia.drivingtest.ui.splash

import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.LoginRepository
import unnamed.UserInfoManager
import unnamed.handleFail
import unnamed.handleSuccess
import unnamed.login

class SplashViewModel : BaseViewModel<LoginRepository>(){

    fun login(onSuccess: () -> Unit,onFail: () -> Unit) {
        // If the view model is cleared first, this coroutine is cancelled and the callbacks may
        // not run.
        viewModelScope.launch {
            repository.login()
                .handleSuccess {
                    UserInfoManager.saveLoginInfo(it)
                    onSuccess()
                }
                .handleFail {
                    onFail()
                }
        }
    }


}
