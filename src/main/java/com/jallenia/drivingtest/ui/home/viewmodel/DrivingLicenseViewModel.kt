/*
 * Fetches the driving-license list through the inherited repository, in a coroutine tied to this
 * ViewModel, and publishes it in drivingLicenses for observers.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.DrivingLicenseBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.handleResult
import unnamed.onSuccess

class DrivingLicenseViewModel : BaseViewModel<NetRepository>() {
    val drivingLicenses = MutableLiveData<List<DrivingLicenseBean>>()

    /**
     * 获取驾照列表
     * */
    fun getDrivingLicense() {
        viewModelScope.launch {
            val result = repository.getDrivingLicenses()
            // Each call replaces the whole list rather than appending to it.
            result.onSuccess { info -> drivingLicenses.value = info }.handleResult()
        }
    }
}
