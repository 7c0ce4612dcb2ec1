/*
 * Runs the recommonList request directly: it gets TargetService from the RetrofitApi singleton,
 * maps the response through NetworkResultHandler.handlerResult, and passes the result to
 * LoadPresent.execute with an observer that updates TargetRecView.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.TargetSquareListBean;
import com.alvovik.taskdaily.domain.network.LoadPresent;
import com.alvovik.taskdaily.domain.network.TargetService;
import com.alvovik.taskdaily.domain.network.handler.NetworkResultHandler;
import com.alvovik.taskdaily.domain.network.handler.RetrofitApi;
import com.alvovik.taskdaily.interactor.TargetRecView;

public class TargetRecPresent extends LoadPresent {

    private TargetRecView view;

    /**
     * The view arrives through the constructor instead of a setter, and no data object is
     * involved, so nothing is released in a dispose override here.
     */
    public TargetRecPresent(TargetRecView view) {
        this.view = view;
    }

    public void getRecList(){
        // There is no isLoading guard, so each call issues a new request. Errors reach the view
        // only as a toast message.
        execute(
                RetrofitApi.getInstance().getService(TargetService.class)
                        .recommonList().map(NetworkResultHandler.handlerResult())
                , new BaseObserver<TargetSquareListBean>() {
            @Override
            void onSuccess(TargetSquareListBean listBean) {
                view.setTargetList(listBean);
            }

            @Override
            void onError(int code, String msg) {
                view.showToast(msg);
            }
        }
        );
    }

}
