/*
 * Plain icon, name and sName holder; @Keep stops code shrinking from removing it.
 */
package com.jallenia.tools.model

import androidx.annotation.Keep

@Keep
data class MoneyModel(
    val icon: Int,
    val name: String,
    val sName: String
)
