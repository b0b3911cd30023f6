/*
 * Nullable title/content pair for one expandable row; @Keep stops shrinking from stripping it.
 */
package com.jallenia.drivingtest.ui.mine.adapter

import androidx.annotation.Keep

@Keep
data class ThreeForcesBean(
    val title: String?,
    val content: String?,
)
