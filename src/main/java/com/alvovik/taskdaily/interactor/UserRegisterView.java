package com.alvovik.taskdaily.interactor;

/**
 * View told only of a successful registration.
 */
public interface UserRegisterView extends LoadDataView{
    void registerSuccess();
}
