/*
 * Gson maps each JSON record into this by its serialized names: emotsClassId, id, name and url.
 */
package com.jallenia.tools.model

import com.google.gson.annotations.SerializedName

data class MeRecord(
    @SerializedName("emotsClassId")
    val emotsClassId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String
) {
}
