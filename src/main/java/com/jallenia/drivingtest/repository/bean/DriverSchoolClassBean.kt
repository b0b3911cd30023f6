/*
 * Wraps a SchoolClassBean list with a stored total and driverName.
 */
package com.jallenia.drivingtest.repository.bean

class DriverSchoolClassBean(
    val total: Int,
    val driverName: String,
    val list: List<SchoolClassBean>
)
