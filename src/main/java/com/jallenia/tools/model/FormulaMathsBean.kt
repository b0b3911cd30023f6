/*
 * Holds a named maths entry with several formula strings and notes.
 */
package com.jallenia.tools.model

import androidx.annotation.Keep

@Keep
data class FormulaMathsBean(
    val name: String,
    val formulaList: List<String>,
    val notes:String
)
