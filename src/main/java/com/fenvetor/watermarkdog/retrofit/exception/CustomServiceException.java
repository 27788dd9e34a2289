/*
 * Checked exception carrying a server-supplied error message. BaseRepository.transform raises it
 * when a response envelope's errCode is neither 0 nor 84000. Each constructor only forwards its
 * arguments to Exception.
 */
package com.fenvetor.watermarkdog.retrofit.exception;

/**
 * 自定义服务器返回错误消息
 */
public class CustomServiceException extends Exception {

    public CustomServiceException() {
    }

    public CustomServiceException(String message) {
        super(message);
    }

    public CustomServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public CustomServiceException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public CustomServiceException(Throwable cause) {
        super(cause);
    }
}
