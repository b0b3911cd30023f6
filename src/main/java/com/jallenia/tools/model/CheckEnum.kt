/*
 * Defines two constants, PHONE and IP, for code to choose between.
 */
package com.jallenia.tools.model

enum class CheckEnum{
    PHONE,
    IP
}
