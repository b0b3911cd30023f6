/*
 * Passes each collected countdown value straight to the callback, unchanged.
 */
package com.jallenia.tools.activity

class CountDownTickCollector(private val callback: (Int) -> Unit) {
    suspend operator fun invoke(value: Int) {
        callback(value)
    }
}
