/*
 * Plain class for one coach, so equality is by reference, not fields.
 */
package com.jallenia.drivingtest.repository.bean

class CoachBean(
    val avatar: String,
    val name: String,
    val score: Double,
    val student_count: String,
    val teach_age: String,
    val rank_num: Int,
    val driver_school_id: Int
)
