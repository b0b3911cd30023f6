/*
 * Gson maps a JSON "records" array into a list of MeRecord entries.
 */
package com.jallenia.tools.model

import com.google.gson.annotations.SerializedName

data class MemeModel(
    @SerializedName("records")
    val records: List<MeRecord>
) {
}
