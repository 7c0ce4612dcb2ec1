/*
 * Loads task pages through TaskData.getTaskList with a map-based query. The list observer replaces
 * the view's list through setTaskList, and the more-list observer appends through addTaskList.
 * Both share one isLoading flag, so a refresh and a load-more cannot overlap. Neither shows a
 * loading view.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.TaskListBean;
import com.alvovik.taskdaily.domain.data.TaskData;
import com.alvovik.taskdaily.interactor.TaskListView;

import java.util.Map;

import javax.inject.Inject;

public class TaskListPresent extends BasePresent{

    /**
     * Field-injected, unlike the constructor injection the other presenters use, so it stays null
     * until injection has run. The null check in dispose covers that case.
     */
    @Inject
    TaskData taskData;

    private TaskListView view;

    @Inject
    public TaskListPresent() {
    }

    public void setView(TaskListView view) {
        this.view = view;
    }

    public void getTaskList(Map<String, Object> map){
        if(isLoading) return;
        isLoading = true;
        taskData.getTaskList(new TaskListObserver(), map);
    }

    /**
     * Differs from getTaskList only in its observer, so the map must already carry whatever paging
     * position the next page needs.
     */
    public void getMoreTaskList(Map<String, Object> map){
        if(isLoading) return;
        isLoading = true;
        taskData.getTaskList(new TaskMoreListObserver(), map);
    }

    @Override
    public void dispose() {
        if(taskData != null){
            taskData.dispose();
        }
    }

    class TaskListObserver extends BaseObserver<TaskListBean>{
        @Override
        public void onSuccess(TaskListBean listBean) {
            isLoading = false;
            view.setTaskList(listBean);
        }

        @Override
        void onError(int code, String msg) {
            isLoading = false;
            view.showToast(msg);
        }
    }

    class TaskMoreListObserver extends BaseObserver<TaskListBean>{
        @Override
        public void onSuccess(TaskListBean listBean) {
            isLoading = false;
            view.addTaskList(listBean);
        }

        @Override
        void onError(int code, String msg) {
            isLoading = false;
            view.showToast(msg);
        }
    }
}
