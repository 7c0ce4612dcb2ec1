/*
 * Submits a new task as a field map through TaskData.addItem, guarded by the inherited isLoading
 * flag and wrapped in the loading view. TaskAddObserver clears the flag, hides the loading view
 * and reports either success or the error message to TaskAddView.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.TaskData;
import com.alvovik.taskdaily.interactor.TaskAddView;

import java.util.Map;

import javax.inject.Inject;

public class TaskAddPresent extends BasePresent {

    private TaskData taskData;
    private TaskAddView view;

    @Inject
    public TaskAddPresent(TaskData taskData) {
        this.taskData = taskData;
    }

    public void setView(TaskAddView view) {
        this.view = view;
    }

    /**
     * The map is passed to TaskData without checks. A second call while the first is pending is
     * dropped.
     */
    public void addItem(Map<String, Object> map){
        if(isLoading) return;
        isLoading = true;
        view.showLoading();
        taskData.addItem(new TaskAddObserver(), map);
    }

    @Override
    public void dispose() {
        if(taskData != null){
            taskData.dispose();
        }
    }

    /**
     * The success payload is ignored, and the view is only told that the add finished.
     */
    class TaskAddObserver extends BaseObserver<Object>{
        @Override
        public void onSuccess(Object o) {
            isLoading = false;
            view.hideLoading();
            view.addItemSuccess();
        }

        @Override
        void onError(int code, String msg) {
            isLoading = false;
            view.hideLoading();
            view.showToast(msg);
        }
    }
}
