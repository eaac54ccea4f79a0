package com.prinevo.tablet.common.net

/**
 * State of one request, as requestWithResult posts it: Loading, then Success or Error, then Complete.
 */
sealed class RequestState<out T> {
    object Loading : RequestState<Nothing>()
    data class Success<out T>(val data: T) : RequestState<T>()
    data class Error(val throwable: Throwable) : RequestState<Nothing>()
    object Complete : RequestState<Nothing>()

    fun map(
        loading: () -> Unit = {},
        success: (T) -> Unit = {},
        error: (Throwable) -> Unit = {},
        complete: () -> Unit = {}
    ) {
        when (this) {
            is Loading -> loading()
            is Success -> success(data)
            is Error -> error(throwable)
            is Complete -> complete()
        }
    }
}
