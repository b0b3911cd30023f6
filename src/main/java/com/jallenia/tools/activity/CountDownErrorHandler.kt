/*
 * Runs the given action on any error and ignores both the collector and the exception.
 */
package com.jallenia.tools.activity

import kotlinx.coroutines.flow.FlowCollector

class CountDownErrorHandler(private val action: () -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable) {
        action()
    }
}
