/*
 * Gson maps the JSON keys city, country, isp and province onto these four string fields.
 */
package com.jallenia.tools.model

import com.google.gson.annotations.SerializedName as JsonName

data class IpModel(
    @JsonName("city") val city: String,
    @JsonName("country") val country: String,
    @JsonName("isp") val isp: String,
    @JsonName("province") val province: String
)
