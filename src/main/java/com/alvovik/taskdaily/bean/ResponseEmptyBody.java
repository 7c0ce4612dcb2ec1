package com.alvovik.taskdaily.bean;

/**
 * Envelope of service calls whose result is not read; only the status counts.
 */
public class ResponseEmptyBody<T> {
    private ResponseBody.Status status;

    public ResponseBody.Status getStatus() {
        return status;
    }
}
