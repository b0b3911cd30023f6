// Stand-in for GSYVideoPlayer's listeners (com.shuyu.gsyvideoplayer), written from this app's calls.
package com.shuyu.gsyvideoplayer.listener

open class GSYSampleCallBack {
    open fun onEvent(url: String?, vararg objects: Any?) {}
}

fun interface GSYVideoProgressListener {
    fun onProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long)
}
