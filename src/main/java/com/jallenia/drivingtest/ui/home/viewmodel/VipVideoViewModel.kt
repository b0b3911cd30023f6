/*
 * Fetches the VIP combo plans for the user's car category and posts to priceData the price of the
 * plan whose title mentions both 科二 and 科三.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.AppRepository
import unnamed.UserInfoManager
import unnamed.handle
import unnamed.mapSuspend

class VipVideoViewModel : BaseViewModel<AppRepository>() {
    val priceData = MutableLiveData<String>()
    fun getVipList() {
        viewModelScope.launch {
            val carType = UserInfoManager.getSbjInfoType()
            val params = HashMap<String, Any>()
            params["categoryId"] = carType.categoryId
            repository.getVipComboList(params)
                .mapSuspend { result ->

                    result.forEach {
                        // Every matching plan overwrites priceData in turn, so with several
                        // matches the last one's price remains. With no match, priceData is never
                        // set.
                        if (it.title?.contains("科二") == true && it.title?.contains("科三") == true) {
                            priceData.value = it.price ?: "38"
                        }
                    }
                }.handle()
        }
    }
}
