/*
 * Feeds RedPacketMarqueeModel rows to an XMarqueeView: onCreateView inflates an item view and
 * onBindView fills its name, time and avatar for a position.
 */
package com.jallenia.startover_lib.redpacket

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jallenia.startover_lib.R
import com.jallenia.startover_lib.repository.bean.RedPacketMarqueeModel
import com.stx.xmarqueeview.XMarqueeView
import com.stx.xmarqueeview.XMarqueeViewAdapter
import unnamed.AppConfigHolder

/**
 * description ：红包首页头部跑马灯
 */
class RedPacketMarqueeAdapter(
    private val context: Context,
    items: MutableList<RedPacketMarqueeModel>
) :
    XMarqueeViewAdapter<RedPacketMarqueeModel>(items) {

    private val items = items

    override fun onBindView(rootView: View?, view: View?, position: Int) {
        // position indexes items directly, so it must be below the list's size.
        view?.findViewById<TextView>(R.id.iv_tips_must_tv)?.text = items[position].name
        view?.findViewById<TextView>(R.id.tv_time_must_tv)?.text = items[position].time
        // Corner radius is 60 × 6 = 360 px; img_empty shows when loading fails.
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(60 * 6))
            .error(R.drawable.img_empty)
        // The !! throws if the item layout lacks iv_head_must_iv.
        Glide.with(context).load(items[position].icon).apply(requestOptions)
            .into(view?.findViewById<ImageView>(R.id.iv_head_must_iv)!!)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(marqueeView: XMarqueeView): View {
        // A null or zero id selects item_red_packet_marquee; with no parent, the root's layout
        // params are dropped.
        return LayoutInflater.from(context).inflate(
            if ((AppConfigHolder.renderer.redPacketMarqueeLayoutId() ?: 0) == 0) R.layout.item_red_packet_marquee
            else AppConfigHolder.renderer.redPacketMarqueeLayoutId()!!,
            null
        )
    }
}
