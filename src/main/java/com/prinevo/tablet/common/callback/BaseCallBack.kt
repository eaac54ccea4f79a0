package com.prinevo.tablet.common.callback

/**
 * Result of a request: whether the call itself succeeded, the error message if not, and the model.
 * isSuccess is read both as a property and as the call isSuccess(); the field carries no JVM getter
 * (@JvmField), so the function can have the getter's name.
 */
class BaseCallBack<T>(
    @JvmField val isSuccess: Boolean,
    val message: String?,
    val data: T
) {
    fun isSuccess(): Boolean = isSuccess

    /** successBlock with the model when the call succeeded, else failureBlock with the message. */
    fun process(successBlock: (T) -> Unit = {}, failureBlock: (String?) -> Unit = {}) {
        if (isSuccess) successBlock(data) else failureBlock(message)
    }
}
