/*
 * Wraps a mutable list of DriversListBean entries that callers can add to or remove from in place.
 */
package com.jallenia.drivingtest.repository.bean

data class DriversData (
    val dataArray: MutableList<DriversListBean>,
)
