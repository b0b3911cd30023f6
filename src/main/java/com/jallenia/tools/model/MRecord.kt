/*
 * Pairs an integer id with a name, which Gson reads from the id and name keys.
 */
package com.jallenia.tools.model

import com.google.gson.annotations.SerializedName as JsonName

data class MRecord(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String
)
