/*
 * Event that carries a single, privately held Int value.
 */
package com.jallenia.drivingtest.event

class IntEvent(private val value: Int)
