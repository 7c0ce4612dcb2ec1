package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.AppData;
import com.alvovik.taskdaily.interactor.SuggestView;

import javax.inject.Inject;

public class SuggestPresent extends BasePresent {

    private AppData appData;
    private SuggestView suggestView;

    @Inject
    public SuggestPresent(AppData appData) {
        this.appData = appData;
    }

    public void setSuggestView(SuggestView suggestView) {
        this.suggestView = suggestView;
    }

    /**
     * Sends contact and content in one request. No loading view is shown, and only isLoading keeps
     * a second tap from sending a duplicate while the first is pending.
     */
    public void insert(String contact, String content){
        if(isLoading){
            return;
        }
        isLoading = true;
        appData.insertSuggest(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                isLoading = false;
                suggestView.insertSuccess();
            }

            @Override
            void onError(int code, String msg) {
                isLoading = false;
                suggestView.showToast(msg);
            }
        }, contact, content);
    }

    @Override
    public void dispose() {
        if(appData != null){
            appData.dispose();
        }
    }
}
