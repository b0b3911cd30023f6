/*
 * Supplies the city speed ranking as fixed tables chosen by two string selectors. Callers set the
 * network type and rank type, then call loadCities, which rebuilds the list and publishes it to
 * the LiveData returned by getCityList. The setters only store the strings, and nothing is
 * republished until loadCities runs again. Both selectors start as broadband and download.
 */
package com.jallenia.tools.vm

import androidx.lifecycle.MutableLiveData
import com.jallenia.tools.adapter.FoundCitySpModel
import com.jallenia.tools.base.BaseUiState
import com.jallenia.tools.base.BaseViewModel

/**
 * <pre>
 *     desc   : 城市 sp viewmodel
 * </pre>
 */
class FoundCitySpViewModel : BaseViewModel<BaseUiState<*>>() {

    // 城市列表 UI数据
    private var cityList = MutableLiveData<ArrayList<FoundCitySpModel>>()
    // 宽带网络  ||  移动网络
    private var networkType = "宽带网络"
    // 下载榜   ||  上传榜
    private var rankType = "下载榜"

    /**
     * 加载城市列表
     */
    fun loadCities() {
        // A new list is built on each call, so observers get a new object rather than a changed
        // one. A selector pair that matches none of the four branches publishes an empty list.
        val list = ArrayList<FoundCitySpModel>()
        if (networkType == "宽带网络") {
            if (rankType == "下载榜") {
                // Each row holds a rank, a province and a speed value, all kept as display
                // strings, and the rank is written in rather than computed from the speeds.
                list.add(FoundCitySpModel("1", "山西", "118.67"))
                list.add(FoundCitySpModel("2", "辽宁", "118.54"))
                list.add(FoundCitySpModel("3", "吉林", "116.97"))
                list.add(FoundCitySpModel("4", "黑龙江", "111.83"))
                list.add(FoundCitySpModel("5", "上海", "106.04"))
                list.add(FoundCitySpModel("6", "福建", "98.12"))
                list.add(FoundCitySpModel("7", "浙江", "96.83"))
                list.add(FoundCitySpModel("8", "湖北", "95.99"))
            } else if (rankType == "上传榜") {
                list.add(FoundCitySpModel("1", "内蒙古", "65.8"))
                list.add(FoundCitySpModel("2", "宁夏", "60.76"))
                list.add(FoundCitySpModel("3", "河北", "57.09"))
                list.add(FoundCitySpModel("4", "河南", "55.76"))
                list.add(FoundCitySpModel("5", "江西", "54.58"))
                list.add(FoundCitySpModel("6", "天津", "53.53"))
                list.add(FoundCitySpModel("7", "广西", "51.71"))
                list.add(FoundCitySpModel("8", "吉林", "49.11"))
            }
        } else if (networkType == "移动网络") {
            if (rankType == "下载榜") {
                list.add(FoundCitySpModel("1", "浙江", "217.1"))
                list.add(FoundCitySpModel("2", "山西", "108.56"))
                list.add(FoundCitySpModel("3", "江苏", "102.59"))
                list.add(FoundCitySpModel("4", "北京", "95.07"))
                list.add(FoundCitySpModel("5", "福建", "93.8"))
                list.add(FoundCitySpModel("6", "上海", "87.08"))
                list.add(FoundCitySpModel("7", "山东", "79.53"))
                list.add(FoundCitySpModel("8", "安徽", "79.22"))
            } else if (rankType == "上传榜") {
                list.add(FoundCitySpModel("1", "天津", "42.25"))
                list.add(FoundCitySpModel("2", "浙江", "41.47"))
                list.add(FoundCitySpModel("3", "宁夏", "38.34"))
                list.add(FoundCitySpModel("4", "河南", "37.99"))
                list.add(FoundCitySpModel("5", "黑龙江", "37.96"))
                list.add(FoundCitySpModel("6", "山东", "37.45"))
                list.add(FoundCitySpModel("7", "河北", "37.26"))
                list.add(FoundCitySpModel("8", "山西", "37.19"))
            }
        }
        // Setting value directly must happen on the main thread, because LiveData throws if it is
        // set from another thread.
        cityList.value = list
    }

    /**
     * UI数据
     */
    fun getCityList(): MutableLiveData<ArrayList<FoundCitySpModel>> {
        // The mutable holder itself is returned, so callers can observe it and can also overwrite
        // its value.
        return cityList
    }

    /**
     * 设置 下载榜上传榜
     */
    fun setRankType(dlAndUp: String) {
        // Only the exact labels "下载榜" and "上传榜" pick a table, and the change shows only after the
        // next loadCities call.
        this.rankType = dlAndUp
    }

    /**
     * 设置移动网络或宽带网络
     */
    fun setNetworkType(net: String) {
        // Only "宽带网络" or "移动网络" select a table, and any other string makes loadCities publish an
        // empty list.
        this.networkType = net
    }

}
