/*
 * Holds a titled entry whose content can change while its description lines stay fixed.
 */
package com.jallenia.tools.model

data class Characteristic(
    val title: String,
    var content: String,
    val desc: List<String>
)
