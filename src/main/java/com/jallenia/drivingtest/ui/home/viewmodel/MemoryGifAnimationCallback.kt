/*
 * Animation callback for the end of a GIF. It reveals the RecyclerView, then hides the image with
 * invisible, which keeps its layout space, and then unregisters itself.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.jallenia.ad.util.LogUtil

import unnamed.invisible
import unnamed.visible

class MemoryGifAnimationCallback internal constructor(
    private val recyclerView: RecyclerView,
    private val imageView: ImageView,
    private val gifDrawable: GifDrawable
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationStart(drawable: Drawable) {
        super.onAnimationStart(drawable)
    }

    override fun onAnimationEnd(drawable: Drawable) {
        super.onAnimationEnd(drawable)
        LogUtil.d("tester","onAnimationEnd隐藏图片显示答案")
        recyclerView.visible()
        imageView.invisible()
        // Unregistering here makes the callback fire once; a replayed GIF would need it registered
        // again.
        gifDrawable.unregisterAnimationCallback(this)
    }
}
