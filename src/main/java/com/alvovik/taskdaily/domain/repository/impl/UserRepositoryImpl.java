/*
 * Handles login and registration over NetService. Both calls build the service proxy inline from
 * the injected Retrofit. login maps the reply through handlerResult() to a UserBean, and register
 * maps it through handlerEmptyResult() to a bare Observable<Object>.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import com.alvovik.taskdaily.bean.UserBean;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.NetworkResultHandler;
import com.alvovik.taskdaily.domain.repository.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class UserRepositoryImpl implements UserRepository {

    private Retrofit retrofit;

    @Inject
    public UserRepositoryImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Observable<UserBean> login(String userName, String password) {
        // The credentials are passed through exactly as given, with no trimming or checks at this
        // layer.
        return retrofit.create(NetService.class).login(userName, password).map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<Object> register(String userName, String password) {
        return retrofit.create(NetService.class).register(userName, password).map(NetworkResultHandler.handlerEmptyResult());
    }
}
