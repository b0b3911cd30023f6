/*
 * Singleton zero-argument function that does nothing, for callers that require a () -> Unit but
 * have nothing to run.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

internal object NoOpFunction : Function0<Unit> {
    override fun invoke() {}
}
