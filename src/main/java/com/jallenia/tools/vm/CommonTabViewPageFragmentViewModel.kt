/*
 * Pages through the memes of one category and exposes them as BaseWallpaperModel items. refresh
 * resets the page counter to 1, and loadMore requests whatever page the counter currently holds.
 * Both go through loadPage: a first-page response replaces memeList, and any later page is
 * appended to the list it already holds. pageNo advances only after a response with code 200 and
 * non-null data, so a failed page is requested again by the next loadMore. Records that are null
 * or have an empty url are dropped.
 */
package com.jallenia.tools.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.tools.base.BaseUiState
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.MemeModel
import com.jallenia.tools.net.BaseResponse
import com.jallenia.tools.wallpaper.BaseWallpaperModel
import com.jallenia.tools.wallpaper.WallpaperApi
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch
import java.util.ArrayList

class CommonTabViewPageFragmentViewModel : BaseViewModel<BaseUiState<*>>() {

    val memeList: MutableLiveData<MutableList<BaseWallpaperModel>> = MutableLiveData<MutableList<BaseWallpaperModel>>()
    /**
     * Every request asks for 20 items per page.
     */
    private val pageSize = 20
    /**
     * Next page to request; it starts at 1 and is incremented only after a successful response.
     */
    private var pageNo = 1

    /**
     * 使用协程和 runCatching 分页加载
     * @param requestPageNo 请求的页码
     * @param tabId 分类 id
     */
    private fun loadPage(requestPageNo: Int, tabId: Int) {
        viewModelScope.launch {
            runCatching {
                val map = hashMapOf<String, String>().apply {
                    put("classId", tabId.toString())
                    put("pageNo", requestPageNo.toString())
                    put("pageSize", pageSize.toString())
                }
                WallpaperApi.getService().getMemes(map)
            }.onSuccess { baseResponse: BaseResponse<MemeModel?> ->
                if (baseResponse.code == 200 && baseResponse.data != null) {
                    // Example: after a successful refresh pageNo is 2, so the next loadMore asks
                    // for page 2 and, on success, moves pageNo to 3.
                    pageNo++
                    val memeModel = baseResponse.data as MemeModel
                    val newList = ArrayList<BaseWallpaperModel>()
                    // Page 1 replaces the whole list, even with an empty one, so a refresh clears
                    // whatever was shown before.
                    if (requestPageNo == 1) {
                        if (memeModel.records.isNotEmpty()) {
                            memeModel.records.forEach { record ->
                                if (record != null && !TextUtils.isEmpty(record.url)) {
                                    newList.add(
                                        BaseWallpaperModel(
                                            url = record.url,
                                            id = record.id.toString()
                                        )
                                    )
                                }
                            }
                        }
                        memeList.value = newList
                    } else {
                        memeModel.records.forEach { record ->
                            if (record != null && !TextUtils.isEmpty(record.url)) {
                                newList.add(
                                    BaseWallpaperModel(
                                        url = record.url,
                                        id = record.id.toString()
                                    )
                                )
                            }
                        }
                        // The new items are appended to the same list instance the LiveData
                        // already holds. If memeList has no value yet, these items are discarded.
                        val old = memeList.value
                        old?.addAll(newList)
                        if (old != null) {
                            // 合并新旧数据并触发 LiveData 通知
                            memeList.value = old
                        }
                    }
                } else {
                    // A non-200 code or null data leaves pageNo unchanged, so the same page is
                    // requested again later.
                    ToastUtils.showLong(baseResponse.msg)
                }
            }.onFailure { throwable ->
                ToastUtils.showLong("网络请求失败，请重试")
            }
        }
    }

    /**
     * 加载更多
     */
    fun loadMore(tabId: Int) {
        // Requests the page after the last one that loaded successfully.
        loadPage(pageNo, tabId)
    }

    /**
     * 刷新（重置分页并从第一页拉取）
     */
    fun refresh(tabId: Int) {
        // Resetting pageNo before the call makes refresh always start from the first page,
        // whatever was loaded before.
        pageNo = 1
        loadPage(pageNo, tabId)
    }
}
