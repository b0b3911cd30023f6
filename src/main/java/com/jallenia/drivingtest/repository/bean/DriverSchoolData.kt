/*
 * Wraps a DriverSchoolBean list with a stored total, without driverName.
 */
package com.jallenia.drivingtest.repository.bean

class DriverSchoolData(
    val total: Int,
    val list: List<DriverSchoolBean>
)
