/*
 * Wraps a response's video list; data stays null when the JSON omits it.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class VideoData(
    val data: List<VideoBean>? = null
)
