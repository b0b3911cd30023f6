/*
 * Mutable, non-null entry pairing a ToolTypeEnum with icon and title.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class MineToolBean(
    var type: ToolTypeEnum,
    var icon: Int,
    var title: String
)
