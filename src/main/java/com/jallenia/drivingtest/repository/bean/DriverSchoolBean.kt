/*
 * Data class for one driving school; equality compares all six fields.
 */
package com.jallenia.drivingtest.repository.bean

data class DriverSchoolBean(
    val id: Int,
    val name: String,
    val price: String,
    val score: Double,
    val student_count: Int,
    val address: String
)
