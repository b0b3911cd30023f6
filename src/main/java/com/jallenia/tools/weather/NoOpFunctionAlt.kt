/*
 * A second singleton no-argument function that does the same as NoOpFunction0 but is a distinct
 * object.
 */
package com.jallenia.tools.weather

internal object NoOpFunctionAlt : () -> Unit {
    override fun invoke() {
        // 默认空实现
    }
}
