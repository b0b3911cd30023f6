/*
 * A singleton factory that returns a new DelegateFull on every call.
 */
package com.jallenia.ad.delegate

internal object DelegateFullFactory : () -> DelegateFull {
    override fun invoke(): DelegateFull = DelegateFull()
}
