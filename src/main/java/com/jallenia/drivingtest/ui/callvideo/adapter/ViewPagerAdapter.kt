/*
 * Gives each VideoBean its own page holding a full-screen StandardGSYVideoPlayer built in code.
 * Binding hands the position and bean to RecyclerItemNormalHolder.onBind.
 */
package com.jallenia.drivingtest.ui.callvideo.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.drivingtest.repository.bean.VideoBean
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 竖向翻页的视频列表，一页一个播放器
 */
class ViewPagerAdapter(
    private val context: Context,
    private val list: List<VideoBean>?
) : RecyclerView.Adapter<RecyclerItemNormalHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerItemNormalHolder {
        val player = StandardGSYVideoPlayer(context)
        player.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return RecyclerItemNormalHolder(player)
    }

    override fun onBindViewHolder(holder: RecyclerItemNormalHolder, position: Int) {
        // A null list or a null element skips onBind, so the holder keeps whatever it showed
        // before.
        list?.get(position)?.let { holder.onBind(position, it) }
    }

    /**
     * A null list counts as zero pages.
     */
    override fun getItemCount(): Int = list?.size ?: 0
}
