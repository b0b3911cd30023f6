/*
 * Fetches the traffic sign list through the repository in a coroutine tied to the ViewModel's
 * lifetime and publishes it in trafficSigns for observers, handing any failure to reportFailure
 * instead.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.TrafficSignBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onSuccessSuspend
import unnamed.reportFailure

class TrafficSignViewModel : BaseViewModel<NetRepository>() {

    /**
     * Holds null until loadTrafficSigns first succeeds; each later success replaces the whole
     * list.
     */
    val trafficSigns = MutableLiveData<List<TrafficSignBean>>()

    fun loadTrafficSigns() {
        viewModelScope.launch {
            repository.getTrafficSigns()
                .onSuccessSuspend {
                    trafficSigns.value = it
                }
                .reportFailure()
        }
    }

}
