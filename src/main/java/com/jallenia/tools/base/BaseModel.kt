/*
 * Declares an open, empty class that serves as the upper bound for BaseUiState.
 */
package com.jallenia.tools.base

open class BaseModel
