/*
 * Publishes a fixed share breakdown of router usage time. loadRouterTimes builds the rows and sets
 * them on the LiveData returned by getRouterTimeList, which callers observe.
 */
package com.jallenia.tools.vm

import androidx.lifecycle.MutableLiveData
import com.jallenia.tools.adapter.FoundRouterTimeSpModel
import com.jallenia.tools.base.BaseUiState
import com.jallenia.tools.base.BaseViewModel

/**
 * <pre>
 *     desc   : 路由器使用时间 viewmodel
 * </pre>
 */
class FoundRouterTimeViewModel : BaseViewModel<BaseUiState<*>>() {

    // 路由器使用时间 UI数据
    private var routerTimeList = MutableLiveData<ArrayList<FoundRouterTimeSpModel>>()

    /**
     * 加载路由器使用时间数据
     */
    fun loadRouterTimes() {
        val list = ArrayList<FoundRouterTimeSpModel>()
        // Each row carries the share as a float for drawing and as a ready-made percent label. The
        // six shares add up to 100: 41.23 + 16.31 + 8.17 + 7.81 + 6.05 + 20.43.
        list.add(FoundRouterTimeSpModel("TP-link", 41.23f, "41.23%"))
        list.add(FoundRouterTimeSpModel("腾达", 16.31f, "16.31%"))
        list.add(FoundRouterTimeSpModel("水星", 8.17f, "8.17%"))
        list.add(FoundRouterTimeSpModel("华为", 7.81f, "7.81%"))
        list.add(FoundRouterTimeSpModel("迅捷", 6.05f, "6.05%"))
        list.add(FoundRouterTimeSpModel("其他", 20.43f, "20.43%"))
        // Each load replaces the value with a new list.
        routerTimeList.value = list
    }

    /**
     * 路由器使用时长数据
     */
    fun getRouterTimeList(): MutableLiveData<ArrayList<FoundRouterTimeSpModel>> {
        return routerTimeList
    }

}
