/*
 * Holds one city name, which Gson reads from the name key.
 */
package com.jallenia.tools.model

import com.google.gson.annotations.SerializedName as JsonName

class LimitCity {
    @JsonName("name")
    var name: String = ""
}
