package com.jallenia.drivingtest.ui.callvideo.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jallenia.drivingtest.repository.bean.VideoBean
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 一页视频：封面、地址、标题，播放标记为列表播放
 */
class RecyclerItemNormalHolder(val gsyVideoPlayer: StandardGSYVideoPlayer) : RecyclerView.ViewHolder(gsyVideoPlayer) {

    fun onBind(position: Int, bean: VideoBean) {
        val cover = ImageView(itemView.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        Glide.with(cover).load(bean.coverImgUrl).into(cover)
        GSYVideoOptionBuilder()
            .setThumbImageView(cover)
            .setUrl(bean.videoUrl)
            .setVideoTitle(bean.title)
            .setIsTouchWiget(false)
            .build(gsyVideoPlayer)
        gsyVideoPlayer.playTag = TAG
        gsyVideoPlayer.playPosition = position
    }

    companion object {
        const val TAG = "RecyclerView2List"
    }
}
