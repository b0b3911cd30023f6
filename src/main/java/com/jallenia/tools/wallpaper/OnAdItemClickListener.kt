/*
 * Receives a tap on a video list item with its view, data and position.
 */
package com.jallenia.tools.wallpaper

import android.view.View

interface OnAdItemClickListener {
    fun onItemClick(view: View, data: VideoAdItemModel, position: Int)
}
