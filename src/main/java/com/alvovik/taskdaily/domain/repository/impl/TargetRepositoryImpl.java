/*
 * Serves target listing and target creation over HTTP. Each method builds a TargetService proxy
 * from the injected Retrofit and maps the reply through NetworkResultHandler.handlerResult() into
 * the Observable type that TargetRepository declares. Only the Retrofit instance is held, so the
 * calls can be made in any order.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import com.alvovik.taskdaily.bean.TargetSquareListBean;
import com.alvovik.taskdaily.domain.network.TargetService;
import com.alvovik.taskdaily.domain.network.handler.NetworkResultHandler;
import com.alvovik.taskdaily.domain.repository.TargetRepository;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class TargetRepositoryImpl implements TargetRepository {

    private Retrofit retrofit;

    @Inject
    public TargetRepositoryImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Observable<TargetSquareListBean> squareList(boolean isOffice) {
        return getService().squareList(isOffice).map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<TargetSquareListBean> mineList() {
        return getService().mineList().map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<Object> addTarget(Map<String, Object> params) {
        return getService().addTarget(params).map(NetworkResultHandler.handlerResult());
    }


    /**
     * A fresh proxy is built from the Retrofit on every call and nothing is cached in this class;
     * unlike the sibling helpers, this one is public.
     */
    public TargetService getService() {
        return retrofit.create(TargetService.class);
    }

}
