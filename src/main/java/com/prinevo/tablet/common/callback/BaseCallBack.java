package com.prinevo.tablet.common.callback;

/**
 * Result of a request: whether the call itself succeeded, the error message if not, and the model.
 */
public class BaseCallBack<T> {
    private final boolean isSuccess;
    private final String message;
    private final T data;

    public BaseCallBack(boolean isSuccess, String message, T data) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
