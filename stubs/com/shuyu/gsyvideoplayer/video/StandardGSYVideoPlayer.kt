// Stand-in for GSYVideoPlayer's player view (com.shuyu.gsyvideoplayer), written from this app's calls: a black frame whose clock runs while "playing".
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener

open class StandardGSYVideoPlayer(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val size = (40 * resources.displayMetrics.density).toInt()
    private val titleView = TextView(context).apply { setTextColor(Color.WHITE) }
    val backButton = ImageView(context)
    val fullscreenButton = ImageView(context)
    var playTag = ""
    var playPosition = -1
    var isIfCurrentIsFullscreen = false
        private set
    internal var callback: GSYSampleCallBack? = null
    internal var progressListener: GSYVideoProgressListener? = null
    internal var thumb: View? = null
        set(value) {
            field?.let(::removeView)
            field = value
            value?.let { addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        }
    private var url = ""
    private var state = IDLE
    private var position = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            position += 1000
            // Progress, buffered progress and duration are always 0 and only the position grows, a
            // second per tick, whereas the real player takes all four from the media.
            progressListener?.onProgress(0, 0, position, 0)
            if (state == PLAYING) handler.postDelayed(this, 1000)
        }
    }

    init {
        setBackgroundColor(Color.BLACK)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(backButton, LayoutParams(size, size, Gravity.TOP or Gravity.START))
        addView(fullscreenButton, LayoutParams(size, size, Gravity.BOTTOM or Gravity.END))
    }

    /**
     * cacheWithPlay is ignored; the real player uses it to cache the stream while playing.
     */
    fun setUp(url: String, cacheWithPlay: Boolean, title: String): Boolean {
        onVideoReset()
        this.url = url
        titleView.text = title
        return true
    }

    fun startPlayLogic() {
        val manager = GSYVideoManager.instance()
        if (manager.current !== this) manager.current?.release()
        manager.current = this
        manager.playTag = playTag
        manager.playPosition = playPosition
        onVideoReset()
        callback?.onEvent(url)
        state = PLAYING
        handler.postDelayed(tick, 1000)
    }

    fun onVideoPause() {
        if (state == PLAYING) state = PAUSED
        handler.removeCallbacks(tick)
    }

    fun onVideoResume(seek: Boolean) {
        if (state != PAUSED) return
        state = PLAYING
        handler.postDelayed(tick, 1000)
    }

    fun onVideoReset() {
        handler.removeCallbacks(tick)
        state = IDLE
        position = 0
    }

    fun release() {
        onVideoReset()
        val manager = GSYVideoManager.instance()
        if (manager.current === this) {
            manager.current = null
            manager.playTag = ""
            manager.playPosition = -1
        }
    }

    /**
     * Only sets the flag; unlike GSYVideoPlayer, no full-screen window opens and the arguments go
     * unused.
     */
    fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean) {
        isIfCurrentIsFullscreen = true
    }

    internal fun exitFullscreen() {
        isIfCurrentIsFullscreen = false
    }

    private companion object {
        const val IDLE = 0
        const val PLAYING = 1
        const val PAUSED = 2
    }
}
