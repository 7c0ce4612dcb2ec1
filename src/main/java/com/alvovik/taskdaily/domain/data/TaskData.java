/*
 * Task requests: each method gets an Observable from TaskRepository and hands it to
 * MultiUseCase.execute. That call runs the work on the thread executor and reports to the observer
 * on the post-execution thread. The repository arrives by field injection after construction, so
 * calling any method before that throws NullPointerException.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.bean.TaskItemBean;
import com.alvovik.taskdaily.bean.TaskListBean;
import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.network.MultiUseCase;
import com.alvovik.taskdaily.domain.repository.TaskRepository;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;

/**
 * @ClassName: TaskData
 */
public class TaskData extends MultiUseCase {

    /**
     * Set by field injection after the constructor returns.
     */
    @Inject
    TaskRepository repository;

    /**
     * Takes only the executors; TaskData_Factory sets repository right after this returns.
     */
    @Inject
    public TaskData(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void addItem(DisposableObserver<Object> observer, Map<String, Object> params) {
        execute(observer, repository.addItem(params));
    }

    public void updateItem(DisposableObserver<Object> observer, Map<String, Object> params) {
        execute(observer, repository.updateItem(params));
    }

    public void removeItem(DisposableObserver<Object> observer, int id) {
        execute(observer, repository.removeItem(id));
    }

    public void getTaskItem(DisposableObserver<TaskItemBean> observer, int id) {
        execute(observer, repository.getItem(id));
    }

    /**
     * TaskItemFragment sends string values, for example {type="1", startRow="0"} for the first
     * page of type 1.
     */
    public void getTaskList(DisposableObserver<TaskListBean> observer, Map<String, Object> params) {
        execute(observer, repository.getList(params));
    }
}
