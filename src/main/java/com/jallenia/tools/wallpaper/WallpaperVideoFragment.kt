/*
 * Shows a paged grid of wallpapers or videos for one category, with pull-to-refresh and load-more.
 * onCreate reads classId, viewType and adMode from the arguments that newInstance writes; initView
 * then builds the grid and picks an adapter from those values, and lazyLoadData starts an
 * automatic refresh. Refresh and load-more both call postData, which sends the category, page
 * number and page size on an IO coroutine. It then hands the response, together with this
 * fragment, to a result handler on the main thread. The internal adapters, items, pageNo and
 * updateNullDataView are the state those handlers can reach.
 */
package com.jallenia.tools.wallpaper

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.LogUtil2
import com.jallenia.tools.util.NetworkCheckUtil
import com.jallenia.tools.util.NetworkUtils2
import com.jallenia.tools.wallpaper.BaseWallpaperFragment.BaseWallpaperAdapter
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.core.util.dpToPx
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The unqualified launch calls below use the coroutine scope this base class provides.
 */
class WallpaperVideoFragment: BaseLazyFragment<BaseViewModel<*>>(), OnRefreshListener, OnLoadMoreListener{
    /**
     * These view getters look the view up again on every access and yield null before the view
     * exists or after it is destroyed, so every call on them is null-safe and does nothing without
     * a view.
     */
    private val fragment_video_smart get() = view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)
    private val fragment_video_recycler get() = view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)
    private val fragment_video_null_data get() = view?.findViewById<View>(R.id.fragment_video_null_data)
    /**
     * Only one of these adapters is created, chosen by adMode and viewType in setupRecycler; the
     * others stay null.
     */
    internal var wallpaperAdapter: BaseWallpaperAdapter?=null
    internal var adAdapter: VideoAdAdapter?=null
    internal var videoAdapter: VideoAdAdapter?=null  //视频广告适配器
    private var viewType = 2 //壁纸展示类型
    /**
     * Stays -1 only when the fragment has no arguments bundle; a bundle without the key yields 0
     * from getInt.
     */
    private var classId:Int? = -1
    private val pageSize = 20
    /**
     * Shared with the result handlers, which receive this fragment; refresh resets it to 1.
     */
    internal var pageNo = 1
    /**
     * Backing list shared by wallpaperAdapter and by the ad-mode video conversion and click
     * previews.
     */
    internal var items = mutableListOf<BaseWallpaperModel>()
    private var adMode = false
    /**
     * Picks the endpoint and result handler: adMode uses getWallpapers with
     * PostDataResultCoroutine, which also receives pageNo. Without adMode, viewType 2 uses
     * getWallpapers and any other viewType uses getVideos, both with WallpaperPostDataCoroutine.
     */
    private fun postData(pageNo: Int, isLoadMore: Boolean) {
        if (classId == -1){//传递参数失败
            ToastUtils.showLong("classId 传递失败！")
        }else{
            if (adMode){
                //视频广告
                launch(Dispatchers.IO){
                    // runCatching turns a network or parsing exception into onFailure, so a failed
                    // request reaches PostDataErrorCoroutine instead of escaping the IO coroutine.
                    runCatching {
                        val map = HashMap<String, String>()
                        map["classId"] = classId.toString()
                        map["pageNo"] = pageNo.toString()
                        map["pageSize"] = pageSize.toString()
                        WallpaperApi.getService().getWallpapers(map)
                    }.onSuccess {
                        // Here launch resolves to the enclosing IO coroutine's scope, so the
                        // result is delivered as its child on the main thread, where the handler
                        // can touch views and adapters.
                        launch(Dispatchers.Main) {
                            PostDataResultCoroutine(it,isLoadMore, this@WallpaperVideoFragment,pageNo).invoke(this)
                        }
                    }.onFailure {
                        launch(Dispatchers.Main) {
                            PostDataErrorCoroutine().invoke(this)
                        }
                    }
                }
            }else{
                when{
                    viewType != 2 ->{
                        launch(Dispatchers.IO){
                            runCatching {
                                val map = HashMap<String, String>()
                                map["classId"] = classId.toString()
                                map["pageNo"] = pageNo.toString()
                                map["pageSize"] = pageSize.toString()
                                WallpaperApi.getService().getVideos(map)
                            }.onSuccess {
                                launch(Dispatchers.Main) {
                                    WallpaperPostDataCoroutine(it,isLoadMore, this@WallpaperVideoFragment).invoke(this)
                                }
                            }.onFailure {
                                launch(Dispatchers.Main) {
                                    PostDataErrorCoroutine().invoke(this)
                                }
                            }
                        }
                    }
                    else -> {
                        launch(Dispatchers.IO){
                            runCatching {
                                val map = HashMap<String, String>()
                                map["classId"] = classId.toString()
                                map["pageNo"] = pageNo.toString()
                                map["pageSize"] = pageSize.toString()
                                WallpaperApi.getService().getWallpapers(map)
                            }.onSuccess {
                                launch(Dispatchers.Main) {
                                    WallpaperPostDataCoroutine(it,isLoadMore, this@WallpaperVideoFragment).invoke(this)
                                }
                            }.onFailure {
                                launch(Dispatchers.Main) {
                                    PostDataErrorCoroutine().invoke(this)
                                }
                            }
                        }
                    }
                }
            }
        }

    }
    private fun setupRecycler() {
        fragment_video_smart?.setEnableLoadMoreWhenContentNotFull(true)
        fragment_video_smart?.setOnRefreshListener(this)
        fragment_video_smart?.setOnLoadMoreListener(this)


        // viewType 3 gets a three-column grid; every other value gets two columns.
        val spanCount = if (viewType == 3) {
            3
        } else {
            2
        }

        val  layoutManager =  GridLayoutManager(requireContext(),spanCount)
        fragment_video_recycler?.layoutManager= layoutManager
        if (adMode){
            //开启对应广告的模式下，fragment根据自己的壁纸状态，选择初始化的适配器
            when(viewType){
                //普通壁纸模式
                3 -> {
                    // Reuses the shared items list, so handlers that fill items feed this adapter.
                    wallpaperAdapter = BaseWallpaperAdapter(items, 3, true, true, fragment = requireActivity())
                    fragment_video_recycler?.adapter= wallpaperAdapter
                }
                //视频壁纸模式
                2 -> {
                    val list= mutableListOf<VideoAdItemModel>()
                    items.forEach {
                        // Converts the current items into video models, storing each item's index
                        // in items as the last argument.
                        val vm = VideoAdItemModel("",it.id.toInt(),"",it.url,"","",items.indexOf(it))
                        list.add(vm)
                    }
                    adAdapter = VideoAdAdapter(this)
                    adAdapter?.setOnAdItemClickListener(object : OnAdItemClickListener {
                        override fun onItemClick(view: View, data: VideoAdItemModel, position: Int) {
                            //列表模式视频壁纸预览
                            val list = mutableListOf<PreviewImageModel>()
                            // Builds the preview list from items, so position is used directly as
                            // the index into it.
                            items.forEach { it2 ->
                                list.add(PreviewImageModel(it2.id.toInt(), 2, it2.url))
                            }
                            WallpaperHelper.openImagePreview(
                                requireActivity(),
                                list,
                                true,
                                position,
                                2,
                                true
                            )
                        }
                    })
                    adAdapter?.setItems(list,true)
                    fragment_video_recycler?.adapter= adAdapter
                    // Span count is 2 here, so a view type of 1 fills the whole row and every
                    // other type takes one of the two columns.
                    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // 根据列表的位置返回合并的列数
                            return when (videoAdapter?.getItemViewType(position)) {
                                1 -> 2 // Video item 占多少列
                                else -> 1 // 非视频 item 占多少列
                            }
                        }
                    }
                    // A pool size of 0 for view type 1 means those item views are never kept for
                    // reuse and are created fresh each time they appear.
                    fragment_video_recycler?.recycledViewPool?.setMaxRecycledViews(1, 0)
                }
            }
            // Only the viewType 3 branch creates wallpaperAdapter, so this listener is attached
            // only in that case.
            wallpaperAdapter?.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }

        }else{
            //初始化广告适配器，循环添加数据为空的数据项
            val list = mutableListOf<VideoAdItemModel>()
            // Fills the grid with 20 empty placeholders (id -1, empty strings) so the layout shows
            // cells before the first page arrives.
            val count = 20
            for (i in 0 until count) {
                val vm = VideoAdItemModel("",-1,"","","","")
                list.add(vm)
            }
            fragment_video_recycler?.recycledViewPool?.setMaxRecycledViews(1, 0)
            videoAdapter = VideoAdAdapter(this)
            fragment_video_recycler?.adapter = videoAdapter
            // Item spacing of 5 dp, computed from the adapter's items across a span count of 2.
            fragment_video_recycler?.addItemDecoration(SpaceItemVideoAdDecoration(videoAdapter,5.dpToPx(), 2))
            videoAdapter?.setOnAdItemClickListener(object : OnAdItemClickListener {
                override fun onItemClick(view: View, data: VideoAdItemModel, position: Int) {
                    // 获取点击项的数据
                    val clickAdapter = videoAdapter!!
                    // The adapter data may mix video models with other entries, so the clicked
                    // position has to be remapped before it is used to index the preview list.
                    val tempOne = clickAdapter.data
                    val clickVideoAdItem = tempOne[position]
                    // 从数据集中过滤出所有 VideoAdItemModel 类型的数据
                    val allVideoAdItems = tempOne.filterIsInstance<VideoAdItemModel>()
                    // 计算点击项在过滤后数据集中的新索引
                    val newPosition = allVideoAdItems.indexOf(clickVideoAdItem)
                    val list = mutableListOf<PreviewImageModel>()
                    allVideoAdItems.forEach { item ->
                        list.add(PreviewImageModel(item.id, 2, item.url))
                    }
                    WallpaperHelper.openImagePreview(requireActivity(), list, true, newPosition,2, false)
                }
            })
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 根据列表的位置返回合并的列数
                    return when (videoAdapter?.getItemViewType(position)) {
                        1 -> 2 // Video item 占多少列
                        else -> 1 // 非视频 item 占多少列
                    }
                }
            }
            videoAdapter?.setItems(list, true)

        }



    }
    /**
     * Builds a preview entry for every item and opens the preview at pos; an empty or non-numeric
     * id is sent as 0 instead of throwing.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int){
        //初始化预览图片
        val list = mutableListOf<PreviewImageModel>()
        items.forEach {
            var id = 0
            if (!TextUtils.isEmpty(it.id)){
                try {
                    id = it.id.toInt()
                }catch (exception:Exception){
                    exception.printStackTrace()
                }
            }
            list.add(PreviewImageModel(id,viewType,it.url))
        }
        // viewType 1 opens the preview with the third argument true, viewType 3 opens nothing, and
        // any other value opens it with false.
        when(viewType){
            1->{
                WallpaperHelper.openImagePreview(requireActivity(),list,true,pos,viewType,false)
            }
            3->{
                //不打开预览
            }
            else->{
                WallpaperHelper.openImagePreview(requireActivity(),list,false,pos,viewType,false)
            }
        }
    }
    /**
     * 判断是否显示无数据布局
     */
    internal fun updateNullDataView(isNull:Boolean){
        // Showing the empty view also picks its image and text from the current connectivity, so a
        // network-off state shows the network message rather than the no-data one.
        if (isNull){
            // Visibility is only written when it actually changes.
            val isShow = fragment_video_null_data?.visibility == View.VISIBLE
            if (!isShow){
                fragment_video_null_data?.visibility = View.VISIBLE
            }
            val isNetWork = NetworkCheckUtil.isConnected
            if (isNetWork){
                fragment_video_null_data?.findViewById<ImageView>(R.id.null_data_image)?.setImageResource(R.mipmap.ic_null_data)
                fragment_video_null_data?.findViewById<TextView>(R.id.tv_null_data)?.text = fragment_video_null_data?.context?.getText(R.string.null_data_txt)
            }else{
                fragment_video_null_data?.findViewById<TextView>(R.id.tv_null_data)?.text = fragment_video_null_data?.context?.getText(R.string.null_data_network)
                fragment_video_null_data?.findViewById<ImageView>(R.id.null_data_image)?.setImageResource(R.mipmap.icon_error_network)
            }
        }else{
            val isShow = fragment_video_null_data?.visibility == View.GONE
            if (!isShow){
                fragment_video_null_data?.visibility = View.GONE
            }
        }
    }

    /**
     * 刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The page is reset before the request so that a refresh always asks for page 1 and sends
        // isLoadMore false.
        pageNo = 1
        postData(pageNo, false)
        // The header closes after a fixed 2000 ms delay, independent of when or whether the
        // request finishes.
        refreshLayout.finishRefresh(2000)
    }
    /**
     * 加载
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the next page without advancing pageNo here; pageNo itself stays as it is in
        // this method.
        postData(pageNo + 1, true)
        // As with refresh, the footer closes after 2000 ms regardless of the request outcome.
        refreshLayout.finishLoadMore(2000)
    }

    companion object {
        /**
         * The bundle keys must match the ones read in onCreate; viewType falls back to 2 there if
         * absent, and adMode to false.
         */
        fun newInstance(classId:Int,adMode:Boolean,viewType: Int): WallpaperVideoFragment =
            WallpaperVideoFragment().apply {
                arguments = Bundle().apply {
                    putInt("classId", classId)
                    putInt("viewType", viewType)
                    putBoolean("adMode", adMode)
                }
            }
    }

    override fun getLayoutId(): Int = R.layout.fragment_wallpaper_video

    override fun initView() {
        // Must run after onCreate has read the arguments, because viewType and adMode decide the
        // grid span and which adapter is built.
        setupRecycler()
        // The status bar is set to dark text only when a navigation bar is detected.
        if (DisplayHelper.hasNavigationBar(requireContext())){
            com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(true, 1.0f).init()
        }
        val networkUtils2 = NetworkUtils2.getInstance()
        networkUtils2.init(this.requireContext())
    }

    override fun initDataObserver() {

    }

    override fun lazyLoadData() {
        LogUtil2.log("加载当前壁纸-----》${viewType}")
        // Triggers onRefresh through the refresh layout, which loads page 1 through postData.
        fragment_video_smart?.autoRefresh()
    }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle nothing is read, leaving classId at -1, which postData
        // reports with a toast instead of sending a request.
        arguments?.let {
            classId = it.getInt("classId")
            viewType = it.getInt("viewType", viewType)
            adMode = it.getBoolean("adMode")
        }
   }


}
