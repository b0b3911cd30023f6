/*
 * Feeds a Banner with one page per string, showing the image Glide loads from that string and a
 * "current/total" counter. onCreateHolder inflates banner_image_num and caches its two views in
 * BannerViewHolder, and onBindView fills them for each position.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jallenia.drivingtest.R
import com.youth.banner.adapter.BannerAdapter

class ImageNumAdapter(private val context: Context, mDatas: List<String>?) :
    BannerAdapter<String, ImageNumAdapter.BannerViewHolder>(mDatas) {

    /**
     * The counter is 1-based, so position 0 of size 5 reads "1/5".
     */
    @SuppressLint("SetTextI18n")
    override fun onBindView(
        holder: BannerViewHolder?,
        data: String?,
        position: Int,
        size: Int
    ) {
        // 加载图片
        holder?.image?.let {
            // Glide shows ic_placeholder2 while the image loads and keeps it if the load fails.
            Glide.with(context)
                .load(data)
                .placeholder(R.drawable.ic_placeholder2)
                .error(R.drawable.ic_placeholder2)
                .into(it)
        }

        // 设置序号指示器
        holder?.numIndicator?.text = "${position + 1}/$size"
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // The parent!! call throws if a null parent is passed. attachToRoot is false because the
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.banner_image_num, parent, false)
        return BannerViewHolder(view)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val numIndicator: TextView = view.findViewById(R.id.numIndicator)
    }
}
