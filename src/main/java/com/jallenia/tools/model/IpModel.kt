package com.jallenia.tools.model

import unnamed.JsonName

data class IpModel(
    @JsonName("city") val city: String,
    @JsonName("country") val country: String,
    @JsonName("isp") val isp: String,
    @JsonName("province") val province: String
)
