/*
 * A stateless no-op callback, with one shared instance for every use.
 */
package com.jallenia.drivingtest.ui.home.activity

internal object EmptyCallback : () -> Unit { override fun invoke() {} }
