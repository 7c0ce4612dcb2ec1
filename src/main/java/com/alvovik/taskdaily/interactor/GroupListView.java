package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.GroupListBean;

/**
 * View for task groups; editSuccess follows an add, update or remove.
 */
public interface GroupListView extends LoadDataView{
    void setGroupList(GroupListBean groupList);
    void editSuccess();
}
