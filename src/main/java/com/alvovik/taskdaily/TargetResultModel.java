/*
 * Supplies two network calls through the shared RetrofitApi instance: setTargetOver sends a target
 * id with a timestamp, and delTarget sends a target id. Each builds TargetService and maps the raw
 * response with NetworkResultHandler.handlerResult into the bean type the contract declares,
 * returned as an Observable for the caller to subscribe to.
 */
package com.alvovik.taskdaily;

import com.alvovik.taskdaily.bean.TargetItemBean;
import com.alvovik.taskdaily.bean.TargetSquareListBean;
import com.alvovik.taskdaily.domain.network.TargetService;
import com.alvovik.taskdaily.domain.network.handler.NetworkResultHandler;
import com.alvovik.taskdaily.domain.network.handler.RetrofitApi;
import com.alvovik.taskdaily.interactor.TargetResultContract;

import io.reactivex.Observable;

public class TargetResultModel implements TargetResultContract.Model {

    @Override
    public Observable<TargetItemBean> setTargetOver(int id, long timeStamp) {
        return RetrofitApi.getInstance().getService(TargetService.class)
                .targetOver(id, timeStamp)
                .map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<TargetSquareListBean> delTarget(int id) {
        return RetrofitApi.getInstance().getService(TargetService.class)
                .delTarget(id)
                .map(NetworkResultHandler.handlerResult());
    }
}
