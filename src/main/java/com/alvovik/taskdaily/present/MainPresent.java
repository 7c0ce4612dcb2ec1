/*
 * Fetches notice info through the injected AppData and passes it to a MainView set with setView.
 * Failures are ignored.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.NoticeBean;
import com.alvovik.taskdaily.domain.data.AppData;
import com.alvovik.taskdaily.interactor.MainView;

import javax.inject.Inject;

public class MainPresent extends BasePresent{
    private AppData appData;
    private MainView view;

    @Inject
    public MainPresent(AppData appData) {
        this.appData = appData;
    }

    public void setView(MainView view) {
        this.view = view;
    }

    /**
     * There is no isLoading guard, so repeated calls each start their own request.
     */
    public void getNoticeData(){
        appData.getNotice(new BaseObserver<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean noticeBean) {
                view.setNoticeInfo(noticeBean);
            }

            // Errors are swallowed: the view gets neither a notice nor a toast.
            @Override
            void onError(int code, String message) {

            }
        });
    }

    /**
     * Disposal goes to AppData, which issued the notice request.
     */
    @Override
    public void dispose() {
        if(appData != null)
            appData.dispose();
    }
}
