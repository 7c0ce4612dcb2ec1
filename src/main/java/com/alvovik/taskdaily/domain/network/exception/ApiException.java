package com.alvovik.taskdaily.domain.network.exception;

/**
 * Thrown when the server answers with a status code other than 1001. The server's msg is the
 * exception message.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
