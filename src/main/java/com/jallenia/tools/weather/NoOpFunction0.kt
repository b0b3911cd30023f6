/*
 * A single shared no-argument function object, usable wherever a () -> Unit is required.
 */
package com.jallenia.tools.weather

internal object NoOpFunction0 : () -> Unit {
    override fun invoke() {
        // 默认空实现
    }
}
