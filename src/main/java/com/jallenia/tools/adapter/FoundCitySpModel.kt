/*
 * Immutable record holding three display strings, kept under code shrinking.
 */
package com.jallenia.tools.adapter

import androidx.annotation.Keep

@Keep
data class FoundCitySpModel(
    val str1: String,
    val str2: String,
    val str3: String
)
