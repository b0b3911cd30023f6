/*
 * Loads driving-school data for the UI. Each of the four fetch methods starts a coroutine in
 * viewModelScope, passes the caller's parameters unchanged to the inherited repository, and
 * publishes the result to its own LiveData field. The requests share no state and need no call
 * order.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.DriverCoachBean
import com.jallenia.drivingtest.repository.bean.DriverSchoolClassBean
import com.jallenia.drivingtest.repository.bean.DriverSchoolDetailsBean
import com.jallenia.drivingtest.repository.bean.DriverSchoolRoomBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.handleResult
import unnamed.onSuccess

class DriversSchoolModel : BaseViewModel<NetRepository>() {

    /**
     * Set only from getDriverSchoolInfo and holds only the latest value, so a repeated call
     * replaces the earlier details.
     */
    val schoolDetails = MutableLiveData<DriverSchoolDetailsBean>()
    val schoolClass = MutableLiveData<DriverSchoolClassBean>()
    val coach = MutableLiveData<DriverCoachBean>()
    val room = MutableLiveData<DriverSchoolRoomBean>()

    fun getDriverSchoolInfo(params: HashMap<String, Any>) {
        // viewModelScope runs on the main dispatcher, so value can be assigned directly inside
        // onSuccess. The job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val result = repository.getDriverSchoolDetails(params)
            result.onSuccess { schoolDetails.value = it }.handleResult()
        }
    }

    fun getSchoolClassTypeList(params: HashMap<String, Any>) {
        viewModelScope.launch {
            val result = repository.getDriverSchoolClass(params)
            result.onSuccess { schoolClass.value = it }.handleResult()
        }
    }

    fun getCoachList(params: HashMap<String, Any>) {
        viewModelScope.launch {
            val result = repository.getDriverCoach(params)
            result.onSuccess { coach.value = it }.handleResult()
        }
    }

    fun getDriverSchoolRoomList(params: HashMap<String, Any>) {
        viewModelScope.launch {
            val result = repository.getDriverSchoolRoom(params)
            result.onSuccess { room.value = it }.handleResult()
        }
    }

}
