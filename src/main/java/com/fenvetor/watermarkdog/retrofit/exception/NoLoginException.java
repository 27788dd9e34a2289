/*
 * Checked exception marking that the user is not logged in. It adds no state or behaviour, and
 * each constructor passes its arguments unchanged to the matching Exception constructor.
 */
package com.fenvetor.watermarkdog.retrofit.exception;

/**
 * 手动抛出的异常，表示用户未登录
 */
public class NoLoginException extends Exception {

    public NoLoginException() {
    }

    public NoLoginException(String message) {
        super(message);
    }

    public NoLoginException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoLoginException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public NoLoginException(Throwable cause) {
        super(cause);
    }
}
