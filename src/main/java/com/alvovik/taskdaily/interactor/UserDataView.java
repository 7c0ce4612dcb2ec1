package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.UserBean;

/**
 * View that shows the user's profile once it loads.
 */
public interface UserDataView extends LoadDataView{
    void setUserData(UserBean userBean);
}
