package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.TaskItemBean;

/**
 * View for one task: its data and the outcome of update and delete.
 */
public interface TaskDetailView extends LoadDataView{
    void setItemData(TaskItemBean itemBean);
    void updateSuccess();
    void delSuccess();
}
