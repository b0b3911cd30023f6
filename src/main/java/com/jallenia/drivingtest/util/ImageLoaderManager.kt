/*
 * Lazily created singleton that loads a URL into an ImageView with Glide, with the request tied to
 * the given context.
 */
package com.jallenia.drivingtest.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 网络图片加载
 */
class ImageLoaderManager private constructor() {

    fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    companion object {
        private val loader: ImageLoaderManager by lazy { ImageLoaderManager() }

        fun getInstance() = loader
    }
}
