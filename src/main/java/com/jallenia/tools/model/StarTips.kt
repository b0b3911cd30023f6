/*
 * Wraps one text string; equality and copy come from data class.
 */
package com.jallenia.tools.model

data class StarTips(
    val text: String
)
