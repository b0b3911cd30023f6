package com.jallenia.ad.net

import unnamed.su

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
