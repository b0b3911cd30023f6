/*
 * Shows wallpaper items in a grid and routes taps to an image preview or a video player.
 * lazyLoadData runs the setup, and initView repeats it once isViewCreated is set. The setup builds
 * a GridLayoutManager and a BaseWallpaperAdapter over items, shows or hides the empty-data view,
 * and attaches a click listener that turns items into PreviewImageModel entries for
 * WallpaperHelper. The nested adapter binds each row: it sizes the cover from the screen size and
 * spanCount, shows the video flag and group labels, and loads the url or the classify image with
 * Glide.
 */
package com.jallenia.tools.wallpaper

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.LogUtil2
import com.jallenia.tools.util.NetworkCheckUtil
import com.core.util.dpToPx
import com.didichuxing.doraemonkit.util.ScreenUtils

/**
 * 功能：展示图片列表的Fragment
 */
class BaseWallpaperFragment : BaseLazyFragment<BaseViewModel<*>>() {

    // 标记：是否已创建视图
    private var isViewCreated = false
    // 标记：是否已完成初始化配置
    private var isAdapterInitialized = false

    // 是否为单图预览
    private var isOnePreView = false

    // 是否为视频
    private var isVideo = false

    /**
     * In the video branch of the click listener, true makes a tap open nothing.
     */
    private var isPassPreView = false

    /**
     * 壁纸分类类型
     */
    private var pagerIndexType = -1

    /**
     * 列表的item的数据，用于点击预览
     */
    private var items: MutableList<BaseWallpaperModel> = ArrayList()

    /**
     * 设置RecyclerView的列数
     */
    private var spanCount = 3


    /**
     * 初始化RecyclerView配置
     */
    private fun initRecyclerViewConfig() {
        // The grid, adapter and listener are built only while isAdapterInitialized is false;
        // isViewCreated is set after this block either way.
        if (!isAdapterInitialized) {
            // The adapter gets the same spanCount, so its cover widths match the grid columns.
            val manager = GridLayoutManager(requireContext(), spanCount)
            view?.findViewById<RecyclerView>(R.id.rcv_list)?.layoutManager = manager

            // isVideo is passed as simpleMode, so video lists get the centre-cropped default cover
            // size; isCustom stays true and insertAds stays false, so this fragment has no ad
            // slots and no column-width override.
            val adapterNew = BaseWallpaperAdapter(
                list = items,
                spanCount = spanCount,
                simpleMode = isVideo,
                fragment = requireActivity()
            )
            view?.findViewById<RecyclerView>(R.id.rcv_list)?.adapter= adapterNew
            //当前是否显示没有数据的视图
            isShowNullDataView(items.isEmpty())

            // Taps do nothing unless WallpaperHelper.isClickAllowed() permits them.
            adapterNew.setOnItemClickListener { adapter, view, position ->
                if (WallpaperHelper.isClickAllowed()) {

                    // Only video lists with pagerIndexType 3 take the video path; isVideo with any
                    // other type falls through to the image preview below.
                    if (isVideo && pagerIndexType == 3) {
                        LogUtil2.log("点击了$isVideo")
                        if (!isPassPreView) {
                            val previewImageModelList = java.util.ArrayList<PreviewImageModel>()
                            for (model in items) {
                                var num = 0
                                if (!TextUtils.isEmpty(model.id)) {
                                    num = try {
                                        model.id.toInt()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        0
                                    }
                                }
                                previewImageModelList.add(
                                    PreviewImageModel(
                                        num,
                                        pagerIndexType,
                                        model.url
                                    )
                                )
                            }
                            // A blank videoUrl makes the tap do nothing; otherwise the tapped
                            // item's name and videoUrl go to WallpaperHelper.openVideo.
                            if (items[position].videoUrl.isNotEmpty()) {
                                WallpaperHelper.openVideo(
                                    requireActivity(),
                                    items[position].name,
                                    items[position].videoUrl
                                )
                            }
                        }
                    } else {
                        // The id "42" becomes 42; an empty id skips parsing, and an id such as
                        // "4x" throws, prints the trace and falls back to 0, so both preview as id
                        // 0.
                        val item = items[position]
                        var num = 0
                        if (!TextUtils.isEmpty(item.id)) {
                            num = try {
                                item.id.toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                0
                            }
                        }
                        // Single-preview mode sends only the tapped picture, as a type-1 entry, so
                        // the viewer cannot page to the other items.
                        if (isOnePreView) {
                            WallpaperHelper.openImagePreview(
                                requireActivity(),
                                mutableListOf(PreviewImageModel(num, 1, item.url)),
                                true,
                                pagerIndexType = pagerIndexType,
                                passPreView = false
                            )
                        } else {
                            // Every item, not only the tapped one, becomes a type-1 entry;
                            // toIntOrNull gives the same 0 fallback as above, without logging.
                            val previewImageModelList = java.util.ArrayList<PreviewImageModel>()
                            for (model in items) {
                                previewImageModelList.add(
                                    PreviewImageModel(
                                        model.id.toIntOrNull() ?: 0,
                                        1,
                                        model.url
                                    )
                                )
                            }
                            // previewImageModelList matches items one to one, so position makes
                            // the viewer start on the tapped picture.
                            WallpaperHelper.openImagePreview(
                                requireActivity(),
                                previewImageModelList,
                                position = position,
                                pagerIndexType = pagerIndexType,
                                passPreView = false
                            )
                        }
                    }

                }

            }
        }
        // Once set, this lets initView run the setup again when the view is created later.
        isViewCreated = true
    }

    /**
     * This is the first call to the setup; initView only calls it after isViewCreated has been set
     * here.
     */
    override fun lazyLoadData() {
        initRecyclerViewConfig()
    }

    /**
     * 数据适配器
     */
    class BaseWallpaperAdapter(
        list: MutableList<BaseWallpaperModel>,
        private val spanCount: Int,
        private val simpleMode: Boolean,  // 是否为简洁模式
        private val isCustom: Boolean = true,  // 为false时按列宽重新设置封面尺寸
        private val insertAds: Boolean = false,  // 是否插入广告
        private val fragment: FragmentActivity
    ) : BaseQuickAdapter<BaseWallpaperModel, BaseViewHolder>(
        R.layout.item_base_wallpaper_new,
        list
    ) {

        /**
         * RecyclerView passes the adapter position here, so each position gets its own view type
         * and holders are reused only for the same position.
         */
        override fun getItemViewType(viewType: Int): Int {
            return viewType
        }

        /**
         * Several blocks below set the cover size, and the last one that applies wins: default,
         * then simpleMode, then isResetSize, then isCustom false, then classifyImage.
         */
        override fun convert(holder: BaseViewHolder, item: BaseWallpaperModel) {
            // 广告处理：每8项中的第4项位置插入广告
            if (insertAds && data.indexOf(item) != 0 && data.indexOf(item) % 8 == 3) {
                // indexOf uses equality and returns the first match. Indexes 3, 11, 19 and so on
                // qualify, and if the item three places earlier is already marked "ad", the row
                // returns with nothing bound.
                if (data[data.indexOf(item) - 3].english == "ad") return
                // Marking the item lets the check above see this slot as an ad when later rows are
                // bound.
                item.english = "ad"
                run {
                    (this@BaseWallpaperAdapter as BaseFragment<*>).loadBanner(holder.itemView as ViewGroup)
                }
                // Ad slots skip all cover, label and image binding.
                return
            }

            val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_video_cover)

            // 设置默认布局参数
            val layoutParams = imageView.layoutParams
            // Integer division: on a 1080 × 2340 screen with spanCount 3, the width is 1080/3 − 10
            // = 350 px and the height is 2340/5 − 10 = 458 px.
            layoutParams.width = (ScreenUtils.getScreenWidth() / spanCount - 10)
            layoutParams.height = (ScreenUtils.getScreenHeight() / (spanCount + 2) - 10)
            imageView.layoutParams = layoutParams

            // The flag is only ever made visible here; a false isVideo leaves it in whatever state
            // the layout gives.
            item.isVideo.takeIf { it }?.let { holder.setVisible(R.id.iv_flag, true) }
            // tv_name is hidden by default and is shown with the item name only when isGroup is
            // non-empty, together with tv_size.
            holder.setGone(R.id.tv_name, true)
            if (item.isGroup.isNotEmpty()) {
                holder.setVisible(R.id.tv_size, true)
                // A group value "12" is shown as "(12)" when
                // DisplayHelper.isSizeInBrackets(context) is true, and as "12" otherwise.
                holder.setText(
                    R.id.tv_size,
                    if (DisplayHelper.isSizeInBrackets(context)) "(${item.isGroup})" else item.isGroup
                )
                holder.setVisible(R.id.tv_name, true)
                holder.setText(R.id.tv_name, item.name)
            }
            // Uses the same size as the default and adds CENTER_CROP; isResetSize below does the
            // same for a single item.
            if (simpleMode) {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val layoutParams = imageView.layoutParams
                layoutParams.height = (ScreenUtils.getScreenHeight() / (spanCount + 2) - 10)
                layoutParams.width = (ScreenUtils.getScreenWidth() / spanCount - 10)
                imageView.layoutParams = layoutParams
            }

            item.isResetSize.takeIf { it }?.let {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val layoutParams = imageView.layoutParams
                layoutParams.height = (ScreenUtils.getScreenHeight() / (spanCount + 2) - 10)
                layoutParams.width = (ScreenUtils.getScreenWidth() / spanCount - 10)
                imageView.layoutParams = layoutParams
            }
            // The width is the default one; the height equals the width (350 px in the example
            // above) when isSquareCover is true, and is a fixed 220 px otherwise.
            if (isCustom.not()) {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val layoutParams = imageView.layoutParams
                layoutParams.width = (ScreenUtils.getScreenWidth() / spanCount - 10)
                if (DisplayHelper.isSquareCover(context)) {
                    layoutParams.height = (ScreenUtils.getScreenWidth() / spanCount - 10)
                } else {
                    layoutParams.height = (220)
                }
                imageView.layoutParams = layoutParams
            }

            // 加载图片
            if (item.url.isNotEmpty()) {
                val requestOptions = RequestOptions()
                    .transform(RoundedCorners(10))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                // Runs only for a non-empty url; an empty url leaves the view's current image. The
                // loaded picture crossfades in over the placeholder.
                Glide.with(imageView)
                    .applyDefaultRequestOptions(
                        requestOptions.error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    )
                    .load(item.url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
            }

            // 分类模式特殊处理
            if (item.classifyImage!=-1) {
                // On a 1080-wide screen with spanCount 3, the height is either 142 dp or (1080/3 −
                // 10)/1.655 = 350/1.655 ≈ 211 px, and the width is 1080/3 − 20 = 340 px; FIT_XY
                // stretches the image to that box.
                val layoutParams = imageView.layoutParams
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                imageView.adjustViewBounds = true
                layoutParams.height = if (DisplayHelper.isFixedClassifyHeight(context)) {
                    142.dpToPx()
                } else {
                    (((ScreenUtils.getScreenWidth() / spanCount - 10) / 1.655).toInt())
                }
                layoutParams.width = ScreenUtils.getScreenWidth() / spanCount - 20
                imageView.layoutParams = layoutParams
                // This load starts after any url request on the same ImageView, and Glide replaces
                // a view's earlier request, so the classify image is the one that stays.
                Glide.with(imageView)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .transform(RoundedCorners(25))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    )
                    .load(item.classifyImage)
                    .into(imageView)
            }
        }

    }




/**
 * 控制空数据视图显示状态
 *
 * @param showEmptyView 是否显示空数据视图
 */
private fun isShowNullDataView(showEmptyView: Boolean) {
    // Called with items.isEmpty() right after the adapter is attached, so it reflects the list and
    // connectivity at that moment only.
    val nullDataView =
        view?.findViewById<View>(R.id.fragment_toolbar_null_data)
    if (showEmptyView) {
        // 确保视图处于可见状态
        if (nullDataView?.visibility != View.VISIBLE) {
            nullDataView?.visibility = View.VISIBLE
        }
        // When connected, it shows the generic empty image and null_data_txt; when offline, it
        // shows the network error text and icon.
        if (NetworkCheckUtil.isConnected) {
            nullDataView?.findViewById<ImageView>(R.id.null_data_image)
                ?.setImageResource(R.mipmap.ic_null_data)
            view?.findViewById<View>(R.id.fragment_toolbar_null_data)
                ?.findViewById<TextView>(R.id.tv_null_data)
                ?.text = view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.context?.getText(
                R.string.null_data_txt
            )
        } else {
            (view
                ?.findViewById<View>(R.id.fragment_toolbar_null_data)
                ?.findViewById<TextView>(R.id.tv_null_data))?.text = view
                ?.findViewById<View>(R.id.fragment_toolbar_null_data)
                ?.context?.getText(R.string.null_data_network)
            view?.findViewById<View>(R.id.fragment_toolbar_null_data)
                ?.findViewById<ImageView>(R.id.null_data_image)
                ?.setImageResource(R.mipmap.icon_error_network)
        }
    } else {
        // A non-empty list hides the empty view, whichever content it showed before.
        if (nullDataView?.visibility != View.GONE) {
            nullDataView?.visibility = View.GONE
        }
    }
}

override fun getLayoutId(): Int = R.layout.fragment_wallpaper

/**
 * This does nothing until lazyLoadData has run the setup once and set isViewCreated.
 */
override fun initView() {
    if (isViewCreated) {
        initRecyclerViewConfig()
    }
}

override fun initDataObserver() {
}

companion object
}
