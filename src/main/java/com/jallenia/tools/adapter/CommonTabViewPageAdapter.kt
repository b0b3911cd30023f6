/*
 * Shows wallpaper images from each model's url in a data-bound row. Glide applies a 25-pixel
 * rounded-corner transform, center crop and automatic disk caching. It shows the same image while
 * loading and when loading fails.
 */
package com.jallenia.tools.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.tools.R
import com.jallenia.tools.databinding.ItemCommonTabViewpageLayoutBinding
import com.jallenia.tools.wallpaper.BaseWallpaperModel

class CommonTabViewPageAdapter :
    BaseQuickAdapter<BaseWallpaperModel, BaseDataBindingHolder<ItemCommonTabViewpageLayoutBinding>>(
        R.layout.item_common_tab_viewpage_layout,null){

    override fun convert(
        holder: BaseDataBindingHolder<ItemCommonTabViewpageLayoutBinding>,
        item: BaseWallpaperModel
    ) {
        // The safe call skips the row if its binding or image view is null. Inside run, this
        // refers to the ImageView, which is used both as the Glide scope and as the target.
        holder.dataBinding?.imageView?.run {
            Glide.with(this).applyDefaultRequestOptions(RequestOptions().transform(RoundedCorners(25)).diskCacheStrategy(
                DiskCacheStrategy.AUTOMATIC).centerCrop().error(R.mipmap.ic_image_loding).placeholder(R.mipmap.ic_image_loding)).load(item.url).into(this)
        }
    }


}
