/*
 * Turns one page of wallpaper results into fragment state: the page is stored, converted to video
 * items for the adapters, and the empty view is updated. The three classes are suspend blocks that
 * a caller runs with a scope; two differ only in how they set pageNo, and the third only shows a
 * toast.
 */
package com.jallenia.tools.wallpaper

import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.tools.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 壁纸分页请求的结果：写入列表、刷新适配器与空数据视图
 */
private fun WallpaperVideoFragment.showPage(list: List<BaseWallpaperModel>, isLoadMore: Boolean) {
    if (!isLoadMore) items.clear()
    items.addAll(list)
    // Non-numeric ids become 0, and the index restarts at 0 on each page.
    val models = list.mapIndexed { i, it -> VideoAdItemModel(it.name, it.id.toIntOrNull() ?: 0, "", it.url, it.videoUrl, "", i) }
    wallpaperAdapter?.notifyDataSetChanged()
    // A refresh replaces adapter contents; a load-more appends.
    adAdapter?.setItems(models, !isLoadMore)
    videoAdapter?.setItems(models, !isLoadMore)
    updateNullDataView(items.isEmpty())
}

/** 广告模式下的一页 */
internal class PostDataResultCoroutine(
    private val response: BaseResponse<List<BaseWallpaperModel>>,
    private val isLoadMore: Boolean,
    private val fragment: WallpaperVideoFragment,
    private val pageNo: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.pageNo = pageNo
        fragment.showPage(response.data, isLoadMore)
    }
}

/** 非广告模式下的一页（视频或静态壁纸） */
internal class WallpaperPostDataCoroutine(
    private val response: BaseResponse<List<BaseWallpaperModel>>,
    private val isLoadMore: Boolean,
    private val fragment: WallpaperVideoFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A load-more advances the page count, and a refresh resets it to 1.
        if (isLoadMore) fragment.pageNo++ else fragment.pageNo = 1
        fragment.showPage(response.data, isLoadMore)
    }
}

/** 请求失败的提示 */
internal class PostDataErrorCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtils.showShort("加载失败，请稍后重试")
    }
}

