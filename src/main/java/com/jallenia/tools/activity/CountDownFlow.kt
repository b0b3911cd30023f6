/*
 * Emits count down to 1 with a one-second pause after each value. For example, 3 emits 3, 2, 1,
 * and zero or less emits nothing.
 */
package com.jallenia.tools.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CountDownFlow(private val count: Int) {
    suspend operator fun invoke(flowCollector: FlowCollector<Int>) {
        for (i in count downTo 1) {
            flowCollector.emit(i)
            delay(1000)
        }
    }
}
