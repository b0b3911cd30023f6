package com.jallenia.drivingtest.ui.home.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LoadingUtils
import com.jallenia.ad.util.LogUtil
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.event.FlagEvent
import com.jallenia.drivingtest.repository.bean.City
import com.google.gson.Gson

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import unnamed.CityRepository
import unnamed.SyncQuestionBank
import unnamed.UserInfoManager

class ChooseCityViewModel : BaseViewModel<BaseRepository>() {
    // --- LiveData for UI observation ---
    val cities = MutableLiveData<ArrayList<City>?>()
    var searchResults = MutableLiveData<List<City>?>()
        private set
    var locatedCity = MutableLiveData<CityEntity?>()
        private set

    internal fun toCityList(entities: List<CityEntity>?): ArrayList<City> {
        val list = ArrayList<City>()
        entities?.forEach { entity ->
            list.add(City(entity.id, entity.parentId, entity.code, entity.level, entity.name, entity.firstLetter))
        }
        return list
    }

    /**
     * 加载并处理所有城市数据
     */
    fun getCity() {
        viewModelScope.launch {
            val list = CityRepository.getAllCities()

            val cityList = toCityList(list)
            cityList.sortWith(CityComparator())
            cities.value = cityList
        }
    }

    /**
     * 定位城市
     */
    fun getLocationCity(code: String, city: String) {
        viewModelScope.launch {
            if (code.length <= 4) {
                return@launch
            }
            val cityCodePrefix = code.substring(0, 4)
            val result = CityRepository.findCity(cityCodePrefix, city)
            result?.let {
                locatedCity.value = it
                UserInfoManager.saveLocation(it)
            }
            LogUtil.d("zfj", Gson().toJson(result).toString())
        }
    }

    /**
     * 搜索城市
     */
    fun searchCity(city: String) {
        LogUtil.d("zl", "searchCity=$city")
        viewModelScope.launch {
            val list = CityRepository.findCitiesByName(city)

            val filteredCities = toCityList(list)
            filteredCities.sortWith(CityComparator())
            searchResults.value = filteredCities
        }
    }

    /**
     * 开始同步数据流程
     */
    fun startSyncData(context: Context, cityEntity: CityEntity) {
        LoadingUtils.showLoadingDialog(context, "正在同步数据")
        viewModelScope.launch {
            val cte = UserInfoManager.getSbjInfoType()
            SyncQuestionBank.startSyncFlow(
                cityEntity = cityEntity,
                cte,
                lastCallBack = {
                    LoadingUtils.closeDialog()
                    EventBus.getDefault().post(FlagEvent(true))
                },
                nullLastCallBack = {
                    LoadingUtils.closeDialog()
                }
            )
        }
    }

    /**
     * 同步城市题库
     */
    fun sync(
        context: Context,
        cityEntity: CityEntity,
        back: () -> Unit
    ) {
        LoadingUtils.showLoadingDialog(context, "正在同步城市考题")
        viewModelScope.launch {
            SyncQuestionBank.startSyncCitySbj(
                cityEntity,
                {
                    LoadingUtils.closeDialog()
                    back()
                }
            )
        }
    }

    private class CityComparator : Comparator<City> {
        override fun compare(lhs: City, rhs: City): Int {
            val firstLetter1 = lhs.firstLetter.substring(0, 1)
            val firstLetter2 = rhs.firstLetter.substring(0, 1)
            return firstLetter1.compareTo(firstLetter2)
        }
    }

}
