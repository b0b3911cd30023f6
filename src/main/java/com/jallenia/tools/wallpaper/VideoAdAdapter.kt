/*
 * Lists video wallpaper covers from a mutable list, loads them with Glide tied to the fragment's
 * lifecycle, and reports taps to one listener.
 */
package com.jallenia.tools.wallpaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jallenia.tools.R

/**
 * 视频壁纸列表：封面图，点击回调
 */
class VideoAdAdapter(private val fragment: Fragment) : RecyclerView.Adapter<VideoAdAdapter.Holder>() {
    /**
     * Exposed directly; changes made outside setItems need their own notify call.
     */
    val data = mutableListOf<VideoAdItemModel>()
    private var listener: OnAdItemClickListener? = null

    fun setOnAdItemClickListener(listener: OnAdItemClickListener) {
        this.listener = listener
    }

    /** refresh为true时替换，否则追加 */
    fun setItems(list: List<VideoAdItemModel>, refresh: Boolean) {
        if (refresh) data.clear()
        data.addAll(list)
        // Rebinds every row, since no finer change is reported.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_base_wallpaper_new, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        // An empty url skips loading; otherwise the placeholder shows until the image arrives.
        if (item.url.isNotEmpty()) Glide.with(fragment).load(item.url).placeholder(R.mipmap.ic_image_loding).into(holder.cover)
        // The item is fixed at bind time, while the position is read at click time, so it reflects
        // any moves since binding.
        holder.itemView.setOnClickListener { listener?.onItemClick(it, item, holder.bindingAdapterPosition) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.iv_video_cover)
    }
}
