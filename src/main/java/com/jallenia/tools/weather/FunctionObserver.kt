/*
 * Adapts a one-argument lambda into a LiveData Observer, and onChanged forwards each emitted value
 * unchanged to that lambda.
 */
package com.jallenia.tools.weather

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数包装为 Observer，按所包装的函数判断相等
 */
internal class FunctionObserver : Observer<Any?>, FunctionAdapter {
    private val function: (Any?) -> Unit

    constructor(function: (Any?) -> Unit) {
        this.function = function
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun equals(obj: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
        // FunctionObserver instances.
        return obj is Observer<*> && obj is FunctionAdapter && getFunctionDelegate() == obj.getFunctionDelegate()
    }

    /**
     * Hashes the same delegate that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
