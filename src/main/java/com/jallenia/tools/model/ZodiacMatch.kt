/*
 * Three read-only strings, men, women and data, all empty by default.
 */
package com.jallenia.tools.model

class ZodiacMatch {
    val men: String = ""
    val women: String = ""
    val data: String = ""
}
