/*
 * Gson fills one joke from the unixtime, content and hashId keys, and any absent key keeps its
 * default.
 */
package com.jallenia.tools.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
class JokeBean {
    @JsonName("unixtime")
    var unixtime:Int = 0
    @JsonName("content")
    var content:String = ""
    @JsonName("hashId")
    var hashId:String = ""
}
