/*
 * Scores four categories as Float, then adds text such as health and summary.
 */
package com.jallenia.tools.model

data class StarFateUp(
	val synthesis: Float,
	val love: Float,
	val work: Float,
	val treasure: Float,
	val health: String,
	val color: String,
	val number: String,
	val mate: String,
	val summary: String
)
