package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.network.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * Turns a request's outcome into onSuccess or onError(code, message). Server errors keep the
 * server's code and message; any other failure reports NET_ERROR_CODE with a generic message.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    /**
     * Local code for failures that did not come from the server's status, e.g. no connection.
     */
    public static final int NET_ERROR_CODE = -1;

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            onError(exception.getCode(), exception.getMessage());
        } else {
            e.printStackTrace();
            onError(NET_ERROR_CODE, "网络异常，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
    }

    abstract void onSuccess(T t);

    abstract void onError(int code, String message);
}
