/*
 * Holds a named physics entry with a single formula and notes.
 */
package com.jallenia.tools.model

import androidx.annotation.Keep

@Keep
data class FormulaPhysicsBean(
    val name: String,
    val formula: String,
    val notes: String
)
