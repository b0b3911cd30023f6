/*
 * Wraps a SchoolRoomBean list with a stored total and driverName.
 */
package com.jallenia.drivingtest.repository.bean

class DriverSchoolRoomBean(
    val total: Int,
    val driverName: String,
    val list: List<SchoolRoomBean>
)
