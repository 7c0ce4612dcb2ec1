/*
 * Implements GroupRepository over Retrofit's NetService. The list call is unwrapped to its
 * GroupListBean. Add, update and remove have empty bodies and emit the envelope once the status
 * code is 1001. Other codes surface as ApiException errors.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import com.alvovik.taskdaily.bean.GroupListBean;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.NetworkResultHandler;
import com.alvovik.taskdaily.domain.repository.GroupRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class GroupRepositoryImpl implements GroupRepository {

    /**
     * Injected via the constructor and used to create a service proxy on every call.
     */
    private Retrofit retrofit;

    @Inject
    public GroupRepositoryImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Observable<GroupListBean> index() {
        return getService().groupList().map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<Object> add(String name) {
        return getService().addGroup(name).map(NetworkResultHandler.handlerEmptyResult());
    }

    @Override
    public Observable<Object> update(int id, String name) {
        return getService().updateGroup(id, name).map(NetworkResultHandler.handlerEmptyResult());
    }

    @Override
    public Observable<Object> remove(int id) {
        return getService().removeGroup(id).map(NetworkResultHandler.handlerEmptyResult());
    }

    /**
     * A new proxy is made on each call; nothing is cached.
     */
    private NetService getService() {
        return retrofit.create(NetService.class);
    }
}
