/*
 * Gathers one school's details with its CoachBean, SchoolClassBean and SchoolRoomBean lists; every
 * field non-null, labels a single String.
 */
package com.jallenia.drivingtest.repository.bean

class DriverSchoolDetailsBean(
    val id: Int,
    val address: String,
    val logo: String,
    val labels: String,
    val score: Double,
    val student_count: Int,
    val coach: List<CoachBean>,
    val school_class_type: List<SchoolClassBean>,
    val driver_school_room: List<SchoolRoomBean>
)
