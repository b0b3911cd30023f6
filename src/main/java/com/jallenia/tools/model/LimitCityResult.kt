/*
 * Gson fills this list of cities from the JSON list key.
 */
package com.jallenia.tools.model

import com.google.gson.annotations.SerializedName as JsonName

class LimitCityResult {
    @JsonName("list")
    var list: MutableList<LimitCity> = mutableListOf()
}
