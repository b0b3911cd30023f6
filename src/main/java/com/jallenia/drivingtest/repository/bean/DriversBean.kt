/*
 * Groups four DriversInfo values, one each for car, motorcycle, van and bus.
 */
package com.jallenia.drivingtest.repository.bean

data class DriversBean(
    val car: DriversInfo,
    val motorcycle: DriversInfo,
    val van: DriversInfo,
    val bus: DriversInfo
)
