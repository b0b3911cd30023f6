/*
 * Holds loop-play settings for each ad format, mapped by Gson. A field missing from the JSON keeps
 * its empty-string default.
 */
package com.jallenia.ad.net

import com.google.gson.annotations.SerializedName as su

data class AdLoopPlayBean(
    @su("videoLoopPlay")
    var videoLoopPlay: String = "",
    @su("feedLoopPlay")
    var feedLoopPlay: String = "",
    @su("splashLoopPlay")
    var splashLoopPlay: String = "",
    @su("insertLoopPlay")
    var insertLoopPlay: String = ""
)
