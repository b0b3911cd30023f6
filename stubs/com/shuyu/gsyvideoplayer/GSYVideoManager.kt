// Stand-in for GSYVideoPlayer's manager (com.shuyu.gsyvideoplayer), written from this app's calls.
package com.shuyu.gsyvideoplayer

import android.content.Context
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer


class GSYVideoManager private constructor() {
    var playPosition = -1
        internal set
    var playTag = ""
        internal set
    internal var current: StandardGSYVideoPlayer? = null

    companion object {
        private val manager = GSYVideoManager()

        @JvmStatic
        fun instance() = manager

        @JvmStatic
        fun releaseAllVideos() {
            manager.current?.release()
        }

        @JvmStatic
        fun backFromWindowFull(context: Context): Boolean {
            // Only clears the player's flag; unlike GSYVideoPlayer, no full-screen window exists
            // here to remove.
            val player = manager.current?.takeIf { it.isIfCurrentIsFullscreen } ?: return false
            player.exitFullscreen()
            return true
        }

        @JvmStatic
        fun onPause() {
            manager.current?.onVideoPause()
        }

        @JvmStatic
        fun onResume(seek: Boolean) {
            manager.current?.onVideoResume(seek)
        }
    }
}
