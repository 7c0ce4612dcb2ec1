/*
 * Runs the account settings calls over NetService: reading the user's profile, uploading an avatar
 * part, and changing the user name, password or phone. Each method takes a NetService proxy from
 * getService() and maps the reply with NetworkResultHandler. The profile and avatar calls use
 * handlerResult() to yield a bean, and the three updates use handlerEmptyResult(). Only the
 * injected Retrofit is held.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import com.alvovik.taskdaily.bean.BaseRespBean;
import com.alvovik.taskdaily.bean.UserBean;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.NetworkResultHandler;
import com.alvovik.taskdaily.domain.repository.UserSetRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

public class UserSetRepositoryImpl implements UserSetRepository {

    private Retrofit retrofit;

    @Inject
    public UserSetRepositoryImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Observable<UserBean> getUserInfo() {
        return getService().getUserInfo().map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<BaseRespBean> uploadAvatar(MultipartBody.Part avatar) {
        return getService().uploadAvatar(avatar).map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<Object> updateUserName(String userName) {
        return getService().updateUserName(userName).map(NetworkResultHandler.handlerEmptyResult());
    }

    @Override
    public Observable<Object> updatePwd(String oldPwd, String newPwd) {
        // The service receives the new password first and the old one second, which is the
        // opposite of this method's parameter order.
        return getService().updatePwd(newPwd, oldPwd).map(NetworkResultHandler.handlerEmptyResult());
    }

    @Override
    public Observable<Object> updatePhone(String newPhone, String oldPhone) {
        return getService().updatePhone(newPhone, oldPhone).map(NetworkResultHandler.handlerEmptyResult());
    }

    /**
     * A proxy is created anew on every call; nothing is cached.
     */
    private NetService getService() {
        return retrofit.create(NetService.class);
    }
}
