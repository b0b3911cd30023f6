/*
 * Gson maps a JSON "records" array into a list of MRecord.
 */
package com.jallenia.tools.model

import com.google.gson.annotations.SerializedName

data class MemeClassModel(
    @SerializedName("records")
    val records: List<MRecord>
) {
}
