/*
 * Publishes a fixed list of ten router brands with icons and ratings. loadRouters builds the rows
 * and sets them on the LiveData from getRouterList. Nothing changes the data after that.
 */
package com.jallenia.tools.vm

import androidx.lifecycle.MutableLiveData
import com.jallenia.tools.R
import com.jallenia.tools.adapter.FoundRouterSpModel
import com.jallenia.tools.base.BaseUiState
import com.jallenia.tools.base.BaseViewModel

/**
 * <pre>
 *     desc   : 路由器 viewmodel
 * </pre>
 */
class FoundRouterViewModel : BaseViewModel<BaseUiState<*>>() {

    // 路由器 UI数据
    private var routerList = MutableLiveData<ArrayList<FoundRouterSpModel>>()

    /**
     * 加载路由器列表
     */
    fun loadRouters() {
        val list = ArrayList<FoundRouterSpModel>()
        // Each row holds a drawable id, a brand, a float rating and a score label. The rating and
        // label are set separately. For example, 3.5 goes with labels from 6.09 to 7.77, and the
        // rows keep this written order rather than being sorted by label.
        list.add(FoundRouterSpModel(R.drawable.ic_router1, "鲲鹏无限", 4.0f, "8.75分"))
        list.add(FoundRouterSpModel(R.drawable.ic_router2, "小米", 4.0f, "8.15分"))
        list.add(FoundRouterSpModel(R.drawable.ic_router3, "华硕", 3.5f, "7.28分"))
        list.add(FoundRouterSpModel(R.drawable.ic_router4, "捷稀", 3.5f, "7.77分"))
        list.add(FoundRouterSpModel(R.drawable.ic_router5, "水星", 3.5f, "7.29分"))
        list.add(FoundRouterSpModel(R.drawable.ic_router6, "腾达", 3.5f, "7.06分"))
        list.add(FoundRouterSpModel(R.drawable.ic_router7, "斐讯", 3.5f, "7.04分"))
        list.add(FoundRouterSpModel(R.drawable.ic_router8, "迅捷", 3.5f, "7.02分"))
        list.add(FoundRouterSpModel(R.drawable.ic_router9, "中兴", 3.5f, "7.00分"))
        list.add(FoundRouterSpModel(R.drawable.ic_router10, "蜂联", 3.5f, "6.09分"))
        // Setting value directly must run on the main thread.
        routerList.value = list
    }

    /**
     * 路由器数据
     */
    fun getRouterList(): MutableLiveData<ArrayList<FoundRouterSpModel>> {
        return routerList
    }

}
