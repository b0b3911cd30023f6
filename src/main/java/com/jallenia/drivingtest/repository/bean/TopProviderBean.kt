/*
 * Mutable data holder of three integer counts and a double pass rate.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class TopProviderBean(
    var total: Int,
    var progress: Int,
    var locationSbjCount: Int,
    var examPassRate: Double
)
