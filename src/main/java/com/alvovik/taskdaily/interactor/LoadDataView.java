package com.alvovik.taskdaily.interactor;

/**
 * Base of every view: loading state and short messages.
 */
public interface LoadDataView {
    void showLoading();
    void hideLoading();
    void showToast(String message);
}
