/*
 * Fetches a target list through TargetData.getMineList and passes it to TargetIndexView. The
 * inherited isLoading flag keeps only one fetch pending at a time.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.TargetSquareListBean;
import com.alvovik.taskdaily.domain.data.TargetData;
import com.alvovik.taskdaily.interactor.TargetIndexView;

import javax.inject.Inject;

public class TargetIndexListPresent extends BasePresent{

    private TargetData data;
    private TargetIndexView view;

    @Inject
    public TargetIndexListPresent(TargetData data) {
        this.data = data;
    }

    public void setView(TargetIndexView view) {
        this.view = view;
    }

    /**
     * No loading view is shown. The flag is cleared on both success and error, so a later call can
     * fetch again.
     */
    public void getTargetList(){
        if(isLoading) return;
        isLoading = true;
        data.getMineList(new BaseObserver<TargetSquareListBean>() {
            @Override
            void onSuccess(TargetSquareListBean listBean) {
                isLoading = false;
                view.setDataView(listBean);
            }

            @Override
            void onError(int code, String msg) {
                isLoading = false;
                view.showToast(msg);
            }
        });
    }

    @Override
    public void dispose() {
        if(data != null){
            // Forwards disposal to TargetData when one was injected.
            data.dispose();
        }
    }
}
