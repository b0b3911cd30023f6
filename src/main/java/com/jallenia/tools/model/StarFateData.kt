/*
 * Gson maps the JSON keys up and down onto these two parts.
 */
package com.jallenia.tools.model

import com.google.gson.annotations.SerializedName

data class StarFateData(
	@SerializedName("up")
	val up: StarFateUp,
	@SerializedName("down")
	val down: StarFateDown
)
