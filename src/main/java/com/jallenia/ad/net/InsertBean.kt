/*
 * Holds five nullable strings that Gson fills from snake_case JSON keys; bottomUrl is read from
 * the key down_url.
 */
package com.jallenia.ad.net

import com.google.gson.annotations.SerializedName

data class InsertBean(
    @SerializedName("video_url")
    var videoUrl: String?,
    @SerializedName("jump_type")
    var jumpType: String?,
    @SerializedName("jump_url")
    var jumpUrl: String?,
    @SerializedName("top_url")
    var topUrl: String?,
    @SerializedName("down_url")
    var bottomUrl: String?
)
