/*
 * Sends add and edit requests for a target through the Retrofit TargetService and reports the
 * resulting target list to an AddTargetView. The view comes in through the constructor, and each
 * method builds its service call itself, then hands it to the inherited execute together with an
 * observer. A shared isLoading flag is set before each request and cleared in both callbacks. As a
 * result, only one add or edit can be pending at a time, and any call made meanwhile returns
 * without doing anything.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.TargetSquareListBean;
import com.alvovik.taskdaily.domain.network.LoadPresent;
import com.alvovik.taskdaily.domain.network.TargetService;
import com.alvovik.taskdaily.domain.network.handler.NetworkResultHandler;
import com.alvovik.taskdaily.domain.network.handler.RetrofitApi;
import com.alvovik.taskdaily.interactor.AddTargetView;

import java.util.Map;

public class AddTargetPresent extends LoadPresent {
    private AddTargetView view;

    public AddTargetPresent(AddTargetView view) {
        this.view = view;
    }

    /**
     * The map is sent to TargetService.addTarget as given; no fields are checked here.
     */
    public void addTarget(Map<String, Object> item){
        if(isLoading) return;
        isLoading = true;

        // The response is mapped through NetworkResultHandler.handlerResult, which turns it into
        // the TargetSquareListBean the observer expects. A failure reaches onError with a code and
        // message.
        execute(RetrofitApi.getInstance().getService(TargetService.class)
                .addTarget(item)
                .map(NetworkResultHandler.handlerResult()),
                new BaseObserver<TargetSquareListBean>() {
                    @Override
                    void onSuccess(TargetSquareListBean entity) {
                        // The flag is cleared before the view is notified, so the view can start
                        // another request from inside this callback.
                        isLoading = false;
                        view.setAddSuccess(entity);
                    }

                    @Override
                    void onError(int code, String message) {
                        // The flag is also cleared on failure; without this, every later add or
                        // edit would be dropped.
                        isLoading = false;
                        view.showToast(message);
                    }
                });
    }

    /**
     * Follows the same flow as addTarget but goes through editTarget and reports through
     * setEditSuccess. Because the two share one flag, an edit is dropped while an add is pending,
     * and the reverse.
     */
    public void editTarget(Map<String, Object> item) {
        if(isLoading) return;
        isLoading = true;

        execute(RetrofitApi.getInstance().getService(TargetService.class)
                        .editTarget(item)
                        .map(NetworkResultHandler.handlerResult()),
                new BaseObserver<TargetSquareListBean>() {
                    @Override
                    void onSuccess(TargetSquareListBean entity) {
                        isLoading = false;
                        view.setEditSuccess(entity);
                    }

                    @Override
                    void onError(int code, String message) {
                        isLoading = false;
                        view.showToast(message);
                    }
                });
    }
}
