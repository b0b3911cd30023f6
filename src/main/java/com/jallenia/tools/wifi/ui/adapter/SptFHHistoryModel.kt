package com.jallenia.tools.wifi.ui.adapter

import androidx.annotation.Keep

/*
 * 历史记录
 */
@Keep
data class SptFHHistoryModel(
    val dateTime: Long,
    val upSpeed: String,
    val dlSpeed: String,
    val ping: Int
)
