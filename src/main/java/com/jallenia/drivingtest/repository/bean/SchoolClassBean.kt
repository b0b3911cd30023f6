/*
 * Course with labels and price, tied to a school by driver_school_id.
 */
package com.jallenia.drivingtest.repository.bean

class SchoolClassBean(
    val name: String,
    val course_labels:List<String>,
    val price: Double,
    val driver_school_id:Int
)
