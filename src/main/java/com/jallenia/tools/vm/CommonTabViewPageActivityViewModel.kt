/*
 * Loads the meme categories from WallpaperApi on viewModelScope and exposes them as TabItem
 * entries for a tabbed pager. The list is published only when the response code is 200. Any other
 * code shows the server's msg in a toast, and an exception thrown by the call shows a generic
 * network-failure toast.
 */
package com.jallenia.tools.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.tools.base.BaseUiState
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.MemeClassModel
import com.jallenia.tools.net.BaseResponse
import com.jallenia.tools.wallpaper.WallpaperApi
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch
import java.util.ArrayList

class CommonTabViewPageActivityViewModel : BaseViewModel<BaseUiState<*>>() {

    /**
     * Each TabItem carries the category id as a string and the category name, in the order the
     * server returns them.
     */
    val memeClasses: MutableLiveData<List<TabItem>> = MutableLiveData<List<TabItem>>()

    /**
     * 使用协程和 runCatching 加载分类数据并处理错误
     */
    fun loadClasses() {
        viewModelScope.launch {
            // Any exception thrown by the request ends up in onFailure rather than crashing the
            // coroutine.
            runCatching {
                WallpaperApi.getService().getMemeClasses(hashMapOf())
            }.onSuccess { baseResponse: BaseResponse<MemeClassModel> ->
                if (baseResponse.code == 200) {
                    val memeClassModel = baseResponse.data
                    val list = ArrayList<TabItem>()
                    memeClassModel.records.forEach { record ->
                        list.add(TabItem(record.id.toString(), record.name))
                    }
                    // viewModelScope runs on the main dispatcher, so value can be set directly
                    // here instead of using postValue.
                    memeClasses.value = list
                } else {
                    ToastUtils.showLong(baseResponse.msg)
                }
            }.onFailure { throwable ->
                ToastUtils.showLong("网络请求失败，请重试")
            }
        }
    }
}
