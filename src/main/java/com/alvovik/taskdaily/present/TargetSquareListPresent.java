/*
 * Loads a TargetSquareListBean through TargetData.getSquareList and gives it to
 * TargetSqureListView, or shows the error message instead. The view is attached by setter after
 * injection.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.TargetSquareListBean;
import com.alvovik.taskdaily.domain.data.TargetData;
import com.alvovik.taskdaily.interactor.TargetSqureListView;

import javax.inject.Inject;

public class TargetSquareListPresent extends BasePresent {
    private TargetData data;
    private TargetSqureListView view;

    @Inject
    public TargetSquareListPresent(TargetData data) {
        this.data = data;
    }

    public void setView(TargetSqureListView view) {
        this.view = view;
    }

    /**
     * Not guarded by isLoading, so repeated calls each reach getSquareList. isOffice is forwarded
     * as is, and no loading view is shown.
     */
    public void getSquareList(boolean isOffice){
        // The view is read when the callback fires, so setView must have run before the result
        // arrives.
        data.getSquareList(new BaseObserver<TargetSquareListBean>() {
            @Override
            void onSuccess(TargetSquareListBean listBean) {
                view.setDataView(listBean);
            }

            @Override
            void onError(int code, String msg) {
                view.showToast(msg);
            }
        }, isOffice);
    }

    @Override
    public void dispose() {
        if(data != null){
            // Forwards disposal to TargetData, and skips it when no data source was injected.
            data.dispose();
        }
    }
}
