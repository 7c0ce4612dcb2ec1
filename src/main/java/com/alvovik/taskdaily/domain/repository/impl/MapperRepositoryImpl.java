/*
 * Implements MapperRepository over Retrofit's MapperService, passing each response through
 * NetworkResultHandler. Bind info and collect info are unwrapped to their payloads. Binding,
 * unbinding and the power switch emit the envelope on status 1001 and fail with ApiException
 * otherwise.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import com.alvovik.taskdaily.bean.CollectEntity;
import com.alvovik.taskdaily.bean.resp.MapperBindResp;
import com.alvovik.taskdaily.domain.network.MapperService;
import com.alvovik.taskdaily.domain.network.handler.NetworkResultHandler;
import com.alvovik.taskdaily.domain.repository.MapperRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class MapperRepositoryImpl implements MapperRepository {

    private Retrofit retrofit;

    @Inject
    public MapperRepositoryImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Observable<MapperBindResp> getBindInfo() {
        return getService().getBindInfo().map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<Object> bindPhone(String userPhone) {
        // The repository's bindPhone maps onto the service's bindUser endpoint.
        return getService().bindUser(userPhone).map(NetworkResultHandler.handlerEmptyResult());
    }

    @Override
    public Observable<Object> unBind() {
        return getService().unbind().map(NetworkResultHandler.handlerEmptyResult());
    }

    @Override
    public Observable<CollectEntity> getCollectInfo() {
        // getCollectInfo is served by the service's getRegUserInfo endpoint.
        return getService().getRegUserInfo().map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<Object> powerSwitch(int status) {
        // The status int goes to the server as given; no range check happens here.
        return getService().powerSwitch(status).map(NetworkResultHandler.handlerEmptyResult());
    }

    private MapperService getService() {
        return retrofit.create(MapperService.class);
    }
}
