package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.UserBean;

/**
 * View given the logged-in user, whose token it stores.
 */
public interface UserLoginView extends LoadDataView{
    void loginSuccess(UserBean userBean);
}
