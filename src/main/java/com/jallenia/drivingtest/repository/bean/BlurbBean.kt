/*
 * Immutable data holder pairing an Int id with a title and text.
 */
package com.jallenia.drivingtest.repository.bean

data class BlurbBean(val id: Int, val title: String, val text: String)
