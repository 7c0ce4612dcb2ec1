package com.alvovik.taskdaily.interactor;

/**
 * View told only of a successful add; failures arrive as toasts.
 */
public interface TaskAddView extends LoadDataView{
    void addItemSuccess();
}
