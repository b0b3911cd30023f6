/*
 * Pairs a name with a mutable list of DriversTypeBean entries.
 */
package com.jallenia.drivingtest.repository.bean

data class DriversInfo(
    val name: String,
    val array: MutableList<DriversTypeBean>
)
