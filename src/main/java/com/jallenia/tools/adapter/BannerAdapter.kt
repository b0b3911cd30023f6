/*
 * Loads banner images from integer drawable resource IDs, using Glide with rounded corners.
 */
package com.jallenia.tools.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerAdapter(listData: ArrayList<Int>) : BannerImageAdapter<Int>(listData) {
    /**
     * Does nothing when the holder is null. Otherwise it stretches the image to fill the view with
     * FIT_XY and then loads it with a 15-pixel corner radius. The position and size arguments are
     * not used.
     */
    fun loadImage(
        holder: BannerImageHolder?,
        data: Int,
        position: Int,
        size: Int
    ) {
        if (holder != null) {
            holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(holder.itemView)
                .load(data)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                .into(holder.imageView)
        }

    }

    override fun onBindView(
        holder: BannerImageHolder,
        data: Int,
        position: Int,
        size: Int
    ) {
        // The banner library calls this method for each page, and it passes the work straight to
        // loadImage.
        loadImage(holder,data,position,size)

    }

}
