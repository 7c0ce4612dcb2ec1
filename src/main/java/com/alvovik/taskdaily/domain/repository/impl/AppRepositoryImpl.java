/*
 * Implements AppRepository over Retrofit. Each method creates a service proxy, calls one endpoint
 * and maps the response envelope through NetworkResultHandler, so callers get either the payload
 * or an ApiException error. Most calls go to NetService; the notice goes to AppService.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import com.alvovik.taskdaily.bean.AdHsBean;
import com.alvovik.taskdaily.bean.CollectEntity;
import com.alvovik.taskdaily.bean.CountListBean;
import com.alvovik.taskdaily.bean.NoticeBean;
import com.alvovik.taskdaily.domain.network.AppService;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.NetworkResultHandler;
import com.alvovik.taskdaily.domain.repository.AppRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class AppRepositoryImpl implements AppRepository {

    /**
     * Injected through the constructor; the same Retrofit backs both service interfaces.
     */
    private Retrofit retrofit;

    @Inject
    public AppRepositoryImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Observable<AdHsBean> getExtend() {
        return getService().adhs().map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<Object> insertSuggest(String contact, String content) {
        // The suggestion response has no payload, so the empty-body handler emits the envelope
        // instead.
        return getService().insertSuggest(contact, content).map(NetworkResultHandler.handlerEmptyResult());
    }

    @Override
    public Observable<CountListBean> countDetail() {
        return getService().countDetail().map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<CollectEntity> countTip() {
        return getService().countTip().map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<NoticeBean> getNotice() {
        return getAppService().getNotice().map(NetworkResultHandler.handlerResult());
    }

    /**
     * Each call asks Retrofit for a new proxy; none is cached in this class.
     */
    private AppService getAppService() {
        return retrofit.create(AppService.class);
    }

    private NetService getService() {
        return retrofit.create(NetService.class);
    }
}
