/*
 * Describes one entry by name, date, manage and attr, plus an Int index.
 */
package com.jallenia.tools.model

data class StarInfo(
    val name: String,
    val date: String,
    val manage: String,
    val attr: String,
    val index: Int
)
