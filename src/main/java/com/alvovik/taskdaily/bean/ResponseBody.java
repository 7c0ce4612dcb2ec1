package com.alvovik.taskdaily.bean;

/**
 * Envelope of every service result: a status and, when the code is 1001, the result.
 */
public class ResponseBody<T> {
    private Status status;
    private T result;

    public Status getStatus() {
        return status;
    }

    public T getResult() {
        return result;
    }

    /**
     * Status of a response; code 1001 means success, msg is the server's text.
     */
    public static class Status {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
