/*
 * Implements SplashRepository over NetService. launchData unwraps the ConfigBean on status 1001.
 * updateConfig and insertConfig send parameter maps and emit the envelope. Other codes become
 * ApiException errors.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import com.alvovik.taskdaily.bean.ConfigBean;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.NetworkResultHandler;
import com.alvovik.taskdaily.domain.repository.SplashRepository;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SplashRepositoryImpl implements SplashRepository {

    private Retrofit retrofit;

    /**
     * Dagger calls this constructor, supplying the Retrofit.
     */
    @Inject

    public SplashRepositoryImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Observable<ConfigBean> launchData() {
        // A service proxy is created inline on each call rather than through a helper method.
        return retrofit.create(NetService.class).launchData().map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<Object> updateConfig(Map<String, Object> params) {
        return retrofit.create(NetService.class).updateConfig(params).map(NetworkResultHandler.handlerEmptyResult());
    }

    @Override
    public Observable<Object> insertConfig(Map<String, Object> params) {
        return retrofit.create(NetService.class).insertConfig(params).map(NetworkResultHandler.handlerEmptyResult());
    }
}
