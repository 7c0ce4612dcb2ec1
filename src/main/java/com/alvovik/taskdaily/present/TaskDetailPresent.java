/*
 * Loads, updates and deletes a single task through TaskData and reports to TaskDetailView. Update
 * and delete share the isLoading guard and the loading view. The detail fetch uses neither, so it
 * can run alongside them. Each request gets a new observer instance.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.TaskItemBean;
import com.alvovik.taskdaily.domain.data.TaskData;
import com.alvovik.taskdaily.interactor.TaskDetailView;

import java.util.Map;

import javax.inject.Inject;

public class TaskDetailPresent extends BasePresent {

    private TaskData taskData;
    private TaskDetailView view;

    @Inject
    public TaskDetailPresent(TaskData taskData) {
        this.taskData = taskData;
    }

    public void setView(TaskDetailView view) {
        this.view = view;
    }

    /**
     * With no guard, repeated calls each fetch, and every result overwrites the view through
     * setItemData in the order the callbacks arrive.
     */
    public void getItemDetail(int id){
        taskData.getTaskItem(new ItemObserver(), id);
    }

    public void updateTask(Map<String, Object> map){
        if(isLoading) return;
        isLoading = true;
        view.showLoading();
        taskData.updateItem(new UpdateObserver(), map);
    }

    public void delTask(int id){
        if(isLoading) return;
        isLoading = true;
        view.showLoading();
        taskData.removeItem(new DelObserver(), id);
    }

    @Override
    public void dispose() {
        if(taskData != null){
            taskData.dispose();
        }
    }

    /**
     * Leaves isLoading alone, because getItemDetail never sets it. Clearing it here could release
     * the guard while an update or delete is still pending.
     */
    class ItemObserver extends BaseObserver<TaskItemBean>{
        @Override
        public void onSuccess(TaskItemBean itemBean) {
            view.setItemData(itemBean);
        }

        @Override
        void onError(int code, String msg) {
            view.showToast(msg);
        }
    }

    /**
     * The update result payload is ignored, and only updateSuccess is signalled.
     */
    class UpdateObserver extends BaseObserver<Object>{
        @Override
        public void onSuccess(Object o) {
            isLoading = false;
            view.hideLoading();
            view.updateSuccess();
        }

        @Override
        void onError(int code, String msg) {
            isLoading = false;
            view.hideLoading();
            view.showToast(msg);
        }
    }

    class DelObserver extends BaseObserver<Object>{
        @Override
        public void onSuccess(Object o) {
            isLoading = false;
            view.hideLoading();
            view.delSuccess();
        }

        @Override
        void onError(int code, String msg) {
            isLoading = false;
            view.hideLoading();
            view.showToast(msg);
        }
    }
}
