/*
 * Holds isRegister as a nullable String rather than a Boolean.
 */
package com.jallenia.drivingtest.repository.bean

data class RegisterBean(
    val isRegister: String?
)
