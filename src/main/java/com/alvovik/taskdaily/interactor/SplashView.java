package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.ConfigBean;

/**
 * View for splash results: insert and update outcomes plus launch config.
 */
public interface SplashView extends LoadDataView{
    void insertResult(boolean isLaunch);
    void updateResult(boolean isUpdate);
    void setLaunchData(ConfigBean bean);
}
