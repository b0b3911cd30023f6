/*
 * Gives view models a launch helper that runs a suspending block on Dispatchers.IO inside
 * viewModelScope and passes its result or exception to callbacks.
 */
package com.jallenia.tools.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallenia.tools.util.findGenericClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel<R : BaseUiState<*>> : ViewModel() {
    private val modelInstance by lazy {
        findGenericClass<R>().getDeclaredConstructor().newInstance()
    }

    fun <T> launch(
        block: suspend () -> T,
        onSuccess: suspend ((T)) -> Unit = {},
        onError: suspend (Throwable) -> Unit = {}
    ) = viewModelScope.launch {
        // runCatching also catches CancellationException, and both callbacks run back in
        // viewModelScope's main-thread context after the IO block finishes.
        runCatching { withContext(Dispatchers.IO) { block() } }
            .onSuccess { onSuccess(it) }
            .onFailure { onError(it) }
    }
}
