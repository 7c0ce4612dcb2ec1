package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.BaseRespBean;
import com.alvovik.taskdaily.bean.UserBean;

/**
 * View for the account settings: profile, avatar upload and the outcome of a change.
 */
public interface UserSetView extends LoadDataView{
    void setUserData(UserBean userBean);
    void uploadSuccess(BaseRespBean respBean);
    void setChangeSuc();
}
