/*
 * Keeps the home screen's chosen city in LiveData, alongside a car type, and starts a
 * question-bank sync when the city changes. setCity stores a new city and calls syncData. syncData
 * closes any open loading dialog and optionally shows one. It then launches a viewModelScope
 * coroutine that runs SyncQuestionBank.startSyncFlow for the city and car type, followed by
 * startSyncCitySbj for the city.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LoadingUtils
import com.jallenia.ad.util.LogUtil
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import kotlinx.coroutines.launch
import unnamed.SyncQuestionBank
import unnamed.UserInfoManager

class HomeFragmentViewModel : BaseViewModel<BaseRepository>() {

    val cityLiveData = MutableLiveData<CityEntity>()
    private var carType = CarTypeEnum.TROLLEY

    val loadingLiveData = MutableLiveData<Boolean>()

    fun getCarType(): CarTypeEnum {
        return carType
    }

    fun setCarType(carTypeEnum: CarTypeEnum) {
        this.carType = carTypeEnum
    }

    private fun getCurrentCity(): CityEntity {
        // Falls back to the stored selected city only while cityLiveData holds no value.
        return cityLiveData.value ?: UserInfoManager.getSelectedCity()
    }

    fun setCity(cityEntity: CityEntity, context: Context) {
        // Selecting the city already held does nothing, so no repeated sync starts.
        if (cityEntity.id == cityLiveData.value?.id) return
        cityLiveData.value = cityEntity
        LogUtil.d("sync", "设置城市")
        syncData(context, false)
    }


    private fun syncData(context: Context, needShowDialog: Boolean) {
        LogUtil.d("sync", "开始同步数据")
        // When reached from setCity, the LiveData already holds the new city, so that city is the
        // one synced.
        val city = getCurrentCity()
        LoadingUtils.closeDialog()
        if (needShowDialog) {
            LoadingUtils.showLoadingDialog(
                context,
                "正在同步数据",
            )
        }
        viewModelScope.launch {

            SyncQuestionBank.startSyncFlow(
                city,
                getCarType(),
                {
                    LoadingUtils.closeDialog()
                    // The first callback also sets loadingLiveData to true; the second only closes
                    // the dialog.
                    loadingLiveData.value = true
                },
                {
                    LoadingUtils.closeDialog()
                },
            )

            SyncQuestionBank.startSyncCitySbj(
                city, {

                }
            )
        }
    }
}
