/*
 * Loads the traffic signs of one category from the repository and publishes the returned list
 * through trafficSignsLiveData, which getTrafficSignsLiveData hands out as mutable LiveData.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.TrafficSignResult
import kotlinx.coroutines.launch
import unnamed.AppRepository
import unnamed.onFailure
import unnamed.onSuccess

class TrafficSignListViewModel : BaseViewModel<AppRepository>() {

    private val trafficSignsLiveData = MutableLiveData<List<TrafficSignResult>>()

    fun getTrafficSignsLiveData(): MutableLiveData<List<TrafficSignResult>> {
        return trafficSignsLiveData
    }

    fun loadTrafficSigns(integer: Int?) {
        viewModelScope.launch {
            // A null category makes no request and leaves the LiveData unchanged.
            integer?.let {
                repository.getTrafficSignsByCategory(integer).onSuccess {
                    // Replaces the whole previous list with the new result.
                    trafficSignsLiveData.value = it
                }.onFailure()
            }
        }
    }
}
