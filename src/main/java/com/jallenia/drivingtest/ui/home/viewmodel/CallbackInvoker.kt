package com.jallenia.drivingtest.ui.home.viewmodel

// Forwards each invocation to the wrapped callback.
internal class CallbackInvoker(
    private val callback: () -> Unit
) : () -> Unit by callback
