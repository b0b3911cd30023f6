/*
 * Loads driver data and a driving-school list from AppRepository and publishes them through
 * LiveData. Each loader runs in viewModelScope, passes the repository result to mapSuspend and
 * writes the successful data into a private MutableLiveData.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.AppRepository
import com.jallenia.drivingtest.repository.bean.DriverSchoolBean
import com.jallenia.drivingtest.repository.bean.DriversBean
import kotlinx.coroutines.launch
import unnamed.handle
import unnamed.mapSuspend

class SignUpViewModel : BaseViewModel<AppRepository>() {
    private val schoolListLiveData = MutableLiveData<List<DriverSchoolBean>>()
    private val driversLiveData = MutableLiveData<DriversBean>()

    /**
     * The getter returns the private instance itself, typed as MutableLiveData, so observers can
     * also write to it.
     */
    val schoolList: MutableLiveData<List<DriverSchoolBean>>
        get() = schoolListLiveData

    val drivers: MutableLiveData<DriversBean>
        get() = driversLiveData

    /**
     * Every call launches its own coroutine, so overlapping calls may finish in any order and the
     * last success to arrive is what drivers holds.
     */
    fun getDriverLicenseType(params: HashMap<String,Any>) {
        viewModelScope.launch  {
            repository.getDrivers(params)
                .mapSuspend(
                    onSuccess = { data ->
                        driversLiveData.value = data
                    }).handle()
        }
    }

    fun getDriverSchoolList(params: HashMap<String,Any>) {
        viewModelScope.launch  {
            // Only the list field of the response is stored, not the whole bean.
            repository.getDriverSchoolData(params)
                .mapSuspend(
                    onSuccess = { data ->
                        schoolListLiveData.value = data.list
                    }).handle()
        }
    }
}
