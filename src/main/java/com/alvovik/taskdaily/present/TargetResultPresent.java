/*
 * Implements TargetResultContract.Present. To delete a target or mark it over, it takes the
 * matching observable from the Model, runs it through the inherited LoadPresent.execute, and
 * passes the result or the error message to the View. Both operations share isLoading, so while
 * one is pending a call to either is ignored. The model and view are fixed at construction.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.TargetItemBean;
import com.alvovik.taskdaily.bean.TargetSquareListBean;
import com.alvovik.taskdaily.domain.network.LoadPresent;
import com.alvovik.taskdaily.interactor.TargetResultContract;

public class TargetResultPresent extends LoadPresent implements TargetResultContract.Present {

    private TargetResultContract.View view;
    private TargetResultContract.Model model;

    public TargetResultPresent(TargetResultContract.Model model, TargetResultContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void delTarget(int targetId) {
        if(isLoading) return;
        isLoading = true;
        // The delete observable yields a TargetSquareListBean, which goes unchanged to
        // delTargetSuc.
        execute(model.delTarget(targetId), new BaseObserver<TargetSquareListBean>() {
            @Override
            void onSuccess(TargetSquareListBean listBean) {
                isLoading = false;
                view.delTargetSuc(listBean);
            }

            @Override
            void onError(int code, String msg) {
                isLoading = false;
                view.showToast(msg);
            }
        });
    }

    @Override
    public void setTargetOver(int id, long time) {
        if(isLoading) return;
        isLoading = true;
        // id and time are forwarded to the model as they are. The returned TargetItemBean is
        // handed to targetOverCallback.
        execute(model.setTargetOver(id, time), new BaseObserver<TargetItemBean>() {
            @Override
            void onSuccess(TargetItemBean itemBean) {
                isLoading = false;
                view.targetOverCallback(itemBean);
            }

            @Override
            void onError(int code, String msg) {
                isLoading = false;
                view.showToast(msg);
            }
        });
    }
}
