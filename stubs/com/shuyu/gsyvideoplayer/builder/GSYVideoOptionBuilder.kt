// Stand-in for GSYVideoPlayer's option builder (com.shuyu.gsyvideoplayer), written from this app's calls.
package com.shuyu.gsyvideoplayer.builder

import android.view.View
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class GSYVideoOptionBuilder {
    private var url = ""
    private var title = ""
    private var cacheWithPlay = false
    private var thumb: View? = null
    private var callback: GSYSampleCallBack? = null
    private var progressListener: GSYVideoProgressListener? = null

    fun setThumbImageView(view: View) = apply { thumb = view }
    /**
     * These five setters drop their argument, while GSYVideoOptionBuilder stores each one for
     * build to apply to the player.
     */
    fun setIsTouchWiget(enabled: Boolean) = this
    fun setRotateViewAuto(enabled: Boolean) = this
    fun setLockLand(enabled: Boolean) = this
    fun setAutoFullWithSize(enabled: Boolean) = this
    fun setShowFullAnimation(enabled: Boolean) = this
    fun setUrl(url: String) = apply { this.url = url }
    fun setCacheWithPlay(cacheWithPlay: Boolean) = apply { this.cacheWithPlay = cacheWithPlay }
    fun setVideoTitle(title: String) = apply { this.title = title }
    fun setVideoAllCallBack(callback: GSYSampleCallBack) = apply { this.callback = callback }
    fun setGSYVideoProgressListener(listener: GSYVideoProgressListener) = apply { progressListener = listener }

    fun build(player: StandardGSYVideoPlayer) {
        player.setUp(url, cacheWithPlay, title)
        player.thumb = thumb
        player.callback = callback
        player.progressListener = progressListener
    }
}
