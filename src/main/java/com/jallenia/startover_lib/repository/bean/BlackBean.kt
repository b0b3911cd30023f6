/*
 * Blacklist result from getBlackId; the flag is a nullable string.
 */
package com.jallenia.startover_lib.repository.bean

import androidx.annotation.Keep

@Keep
data class BlackBean(
    val isBlack: String?
)
