/*
 * Holds a type label, its mutable DriversTypeBean list, and a selectorId that defaults to 0.
 */
package com.jallenia.drivingtest.repository.bean

data class DriversListBean(
    val type: String,
    val listArray: MutableList<DriversTypeBean>,
    val selectorId: Int = 0
)
