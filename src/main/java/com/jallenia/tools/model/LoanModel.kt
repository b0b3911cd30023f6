/*
 * Groups five strings as a data class, which gives equality and copy.
 */
package com.jallenia.tools.model

import androidx.annotation.Keep

@Keep
data class LoanModel(
    val str1: String,
    val str2: String,
    val str3: String,
    val str4: String,
    val str5: String
)
