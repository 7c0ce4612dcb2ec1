/*
 * Loads count detail and a collect tip through the injected AppData. Count data goes to the view
 * stored with setView, while the tip goes to a TaskFragmentView passed on each call. Both requests
 * share the inherited isLoading flag, so while either is pending, calls to both methods return
 * without effect.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.CollectEntity;
import com.alvovik.taskdaily.bean.CountListBean;
import com.alvovik.taskdaily.domain.data.AppData;
import com.alvovik.taskdaily.interactor.CountDetailView;
import com.alvovik.taskdaily.interactor.TaskFragmentView;

import javax.inject.Inject;

public class CountDetailPresent extends BasePresent{
    private AppData appData;
    private CountDetailView view;

    @Inject
    public CountDetailPresent(AppData appData) {
        this.appData = appData;
    }

    public void setView(CountDetailView view) {
        this.view = view;
    }

    public void getCountDetail(){
        // This also returns early while getCollectTip is pending, not only while a previous count
        // request is.
        if(isLoading) return;
        isLoading = true;

        appData.getCountDetail(new BaseObserver<CountListBean>() {
            @Override
            void onSuccess(CountListBean entity) {
                isLoading = false;
                // The view must have been set through setView before this callback runs, because
                // it is used without a null check.
                view.setCountData(entity);
            }

            @Override
            void onError(int code, String message) {
                isLoading = false;
                view.showToast(message);
            }
        });
    }

    /**
     * The target view is passed per call rather than stored, so the tip can go to a different view
     * than the one given to setView.
     */
    public void getCollectTip(TaskFragmentView fragmentView){
        if(isLoading) return;
        isLoading = true;

        appData.getCountTip(new BaseObserver<CollectEntity>() {
            @Override
            void onSuccess(CollectEntity entity) {
                isLoading = false;
                fragmentView.setCollectEntity(entity);
            }

            @Override
            void onError(int code, String message) {
                // Failure is silent here: the flag is cleared so later requests can run, but the
                // fragment gets no callback and no toast.
                isLoading = false;
            }
        });
    }

    /**
     * Disposal goes to AppData, which issued both requests.
     */
    @Override
    public void dispose() {
        if(appData != null)
            appData.dispose();
    }
}
