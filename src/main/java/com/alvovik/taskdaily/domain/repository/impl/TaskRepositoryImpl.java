/*
 * Backs TaskRepository with NetService calls: fetching one task or a filtered list, and adding,
 * updating or removing a task. Each method takes a NetService proxy from getService() and maps the
 * reply with a NetworkResultHandler function. The two reads use handlerResult() to yield a bean,
 * while the three writes use handlerEmptyResult() and expose Observable<Object>. Only the injected
 * Retrofit is held.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import com.alvovik.taskdaily.bean.TaskItemBean;
import com.alvovik.taskdaily.bean.TaskListBean;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.NetworkResultHandler;
import com.alvovik.taskdaily.domain.repository.TaskRepository;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class TaskRepositoryImpl implements TaskRepository {

    private Retrofit retrofit;

    @Inject
    public TaskRepositoryImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Observable<TaskItemBean> getItem(int id) {
        return getService().taskItem(id).map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<TaskListBean> getList(Map<String, Object> param) {
        // The param map goes to the service unchanged, so its keys must be the ones taskList
        // expects.
        return getService().taskList(param).map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<Object> addItem(Map<String, Object> param) {
        return getService().addtask(param).map(NetworkResultHandler.handlerEmptyResult());
    }

    @Override
    public Observable<Object> updateItem(Map<String, Object> param) {
        return getService().updatetask(param).map(NetworkResultHandler.handlerEmptyResult());
    }

    @Override
    public Observable<Object> removeItem(int id) {
        return getService().removetask(id)
                .map(NetworkResultHandler.handlerEmptyResult());
    }

    /**
     * A new proxy is built from the Retrofit on every call and nothing is cached here.
     */
    private NetService getService() {
        return retrofit.create(NetService.class);
    }
}
