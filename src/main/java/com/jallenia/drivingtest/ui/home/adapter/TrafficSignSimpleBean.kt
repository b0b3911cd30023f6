/*
 * Carries one nullable image URL for a sign cell, and @Keep retains the class.
 */
package com.jallenia.drivingtest.ui.home.adapter

import androidx.annotation.Keep

@Keep
data class TrafficSignSimpleBean(
    val imgUrl: String?,
)
