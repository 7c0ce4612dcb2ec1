/*
 * Receives success flags for insert and update operations, plus launch configuration data.
 */
package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.ConfigBean;

public interface SplashView extends LoadDataView{
    void insertResult(boolean success);
    void updateResult(boolean success);
    void setLaunchData(ConfigBean bean);
}
