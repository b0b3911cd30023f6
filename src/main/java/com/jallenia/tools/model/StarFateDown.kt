/*
 * Holds four text fields, synthesis, love, work and treasure, each nullable.
 */
package com.jallenia.tools.model

data class StarFateDown(
	val synthesis: String?,
	val love: String?,
	val work: String?,
	val treasure: String?
)
