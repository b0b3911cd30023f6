/*
 * School site with coordinates and subjects held as strings, not numbers.
 */
package com.jallenia.drivingtest.repository.bean

class SchoolRoomBean(
    val name: String,
    val address: String,
    val image:String,
    val latitude: String,
    val longitude: String,
    val subjects: String,
    val driver_school_id:Int
)
