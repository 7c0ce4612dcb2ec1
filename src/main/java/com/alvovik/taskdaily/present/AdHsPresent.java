/*
 * Fetches extended data through the injected AppData and passes it to an AdHsView. setAdHsView
 * must be called before getExtendData, because both callbacks use the stored view without a null
 * check. On success the view gets the bean; on failure it gets null, then the error message as a
 * toast.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.AdHsBean;
import com.alvovik.taskdaily.domain.data.AppData;
import com.alvovik.taskdaily.interactor.AdHsView;

import javax.inject.Inject;

public class AdHsPresent extends BasePresent{
    private AppData appData;
    private AdHsView adHsView;

    @Inject
    public AdHsPresent(AppData appData) {
        this.appData = appData;
    }

    public void setAdHsView(AdHsView adHsView) {
        this.adHsView = adHsView;
    }

    /**
     * There is no isLoading guard here, so each call starts a new request even while one is
     * pending.
     */
    public void getExtendData(){
        appData.getExtend(new BaseObserver<AdHsBean>() {
            @Override
            public void onSuccess(AdHsBean adHsBean) {
                adHsView.setExtendData(adHsBean);
            }

            @Override
            void onError(int code, String message) {
                // Null is passed first so the view can clear or hide its content before the toast
                // appears.
                adHsView.setExtendData(null);
                adHsView.showToast(message);
            }
        });
    }

    /**
     * Disposal goes to AppData, which issued the request.
     */
    @Override
    public void dispose() {
        if(appData != null)
            appData.dispose();
    }
}
