package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.TaskListBean;

/**
 * View for a task list: a first page, then further pages to append.
 */
public interface TaskListView extends LoadDataView{
    void setTaskList(TaskListBean listBean);
    void addTaskList(TaskListBean listBean);
}
