package com.prinevo.tablet.common.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.domain.message.MutableResult
import com.prinevo.tablet.common.net.RequestState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs block on Dispatchers.IO in the view model's scope; success or error, then complete, run on
 * the main thread, never before the caller's own code on it has run (a screen that asks before it
 * observes still gets the answer). Nothing is called back once the scope is cancelled.
 */
fun <T> ViewModel.request(
    block: suspend CoroutineScope.() -> T,
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {},
    complete: () -> Unit = {}
): Job = viewModelScope.launch(Dispatchers.Main) {
    val result = runCatching { withContext(Dispatchers.IO) { block() } }
    (result.exceptionOrNull() as? CancellationException)?.let { throw it }
    result.fold(success, error)
    complete()
}

/**
 * Posts Loading, then Success or Error, then Complete into result.
 */
fun <T> ViewModel.requestWithResult(
    result: MutableResult<RequestState<T>>,
    block: suspend CoroutineScope.() -> T
): Job = viewModelScope.launch {
    result.value = RequestState.Loading
    request(
        block,
        { result.value = RequestState.Success(it) },
        { result.value = RequestState.Error(it) },
        { result.value = RequestState.Complete }
    ).join()
}
