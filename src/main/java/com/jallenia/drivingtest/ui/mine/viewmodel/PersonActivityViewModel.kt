/*
 * Backs a personal-info screen: each action launches a coroutine in viewModelScope, calls the
 * network repository, and on success publishes the outcome through LiveData the screen observes. A
 * nickname edit updates nickName only after the server accepts it. Logging out swaps the stored
 * session for a fresh tourist login before signalling logoutResult. The constellation list is
 * built locally without any network call.
 */
package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.CenterInfoBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.ResultHelper
import unnamed.UserInfoManager
import unnamed.handleError

class PersonActivityViewModel : BaseViewModel<NetRepository>() {

    private val _centerInfo = MutableLiveData<CenterInfoBean>()
    val centerInfo: LiveData<CenterInfoBean> = _centerInfo
    private val _constellations = MutableLiveData<List<String>>()
    val constellations: LiveData<List<String>> = _constellations
    private val _modifyResult = MutableLiveData<Boolean>()
    val modifyResult: MutableLiveData<Boolean> get() = _modifyResult
    private val _logoutResult = MutableLiveData<Boolean>()
    val logoutResult: MutableLiveData<Boolean> get() = _logoutResult
    /**
     * Public and reassignable; it holds the last nickname the server accepted, not whatever the
     * user is currently typing.
     */
    var nickName = MutableLiveData<String>()

    fun doModifyNickName(nickName: String) {
        val params = hashMapOf<String, Any>()
        params["nickname"] = nickName
        viewModelScope.launch {
            val result = repository.updateUserInfo(params)
            ResultHelper.success(result){
                // The class qualifier is needed because the parameter of the same name shadows
                // this property; because the assignment sits inside the success block, a failed
                // update leaves the displayed name unchanged.
                this@PersonActivityViewModel.nickName.value = nickName
            }.handleError()
        }
    }

    fun getConstellationList(){
        viewModelScope.launch {
            val constellationList = mutableListOf<String>()
            constellationList.add("白羊座")
            constellationList.add("金牛座")
            constellationList.add("双子座")
            constellationList.add("巨蟹座")
            constellationList.add("狮子座")
            constellationList.add("处女座")
            constellationList.add("天秤座")
            constellationList.add("天蝎座")
            constellationList.add("射手座")
            constellationList.add("摩羯座")
            constellationList.add("水瓶座")
            constellationList.add("双鱼座")
            // These are the twelve zodiac sign names in Chinese, in fixed order starting with
            // Aries; value can be set directly because viewModelScope runs on the main dispatcher.
            _constellations.value = constellationList
        }
    }

    fun logout(){
        viewModelScope.launch {
            // Logging out is done by registering as a tourist; the returned login is saved before
            // logoutResult turns true, so observers react with the new session already stored.
            val loginResult = repository.doRegisterTourist()
            ResultHelper.success(loginResult) { 
                UserInfoManager.saveLoginInfo(this)
                logoutResult.value = true
            }.handleError()
        }
    }

}
