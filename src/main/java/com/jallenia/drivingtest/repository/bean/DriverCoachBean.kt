/*
 * Wraps a CoachBean list with a stored total and driverName.
 */
package com.jallenia.drivingtest.repository.bean

class DriverCoachBean(
    val total: Int,
    val driverName: String,
    val list: List<CoachBean>
)
