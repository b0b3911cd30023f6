package com.jallenia.tools.model

import unnamed.JsonName

data class MRecord(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String
)
