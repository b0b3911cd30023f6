/*
 * Describes one entry by id, code, title and type.
 */
package com.jallenia.drivingtest.repository.bean

data class DriversTypeBean(
    val id: Int,
    val code: String,
    val title: String,
    val type: String
){
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var selector = false
}
