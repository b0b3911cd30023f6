/*
 * Immutable record of four display strings for one ranking row.
 */
package com.jallenia.tools.adapter

import androidx.annotation.Keep

@Keep
data class FoundUserSpModel(
    val str1: String,
    val str2: String,
    val str3: String,
    val str4: String
)
