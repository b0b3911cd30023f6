package com.jallenia.tools.model

// Property names match the JSON keys of the fuel grades ("0h", "92h", "95h", "98h").
data class GasBean(
    val `0h`:String,
    val `92h`:String,
    val `95h`:String,
    val `98h`:String,
    val city:String
)
