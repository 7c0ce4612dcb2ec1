/*
 * Reads and changes binding state through the injected MapperData: it fetches bind info, binds a
 * phone number, unbinds, and switches a status value. The three changing calls share the isLoading
 * flag, so only one can be pending and the others are dropped. getBindInfo is unguarded, so it can
 * run alongside them. Each success calls the matching MapperMeView method, and each failure shows
 * the message as a toast.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.resp.MapperBindResp;
import com.alvovik.taskdaily.domain.data.MapperData;
import com.alvovik.taskdaily.interactor.MapperMeView;

import javax.inject.Inject;

public class MapperMePresent extends BasePresent{
    private MapperMeView view;
    private MapperData data;

    @Inject
    public MapperMePresent(MapperData mapperData) {
        this.data = mapperData;
    }

    public void setView(MapperMeView view) {
        this.view = view;
    }

    /**
     * This read neither checks nor sets isLoading, so it is not blocked by a pending bind, unbind
     * or switch.
     */
    public void getBindInfo(){
        data.getBindInfo(new BaseObserver<MapperBindResp>() {
            @Override
            public void onSuccess(MapperBindResp bindResp) {
                view.setBindUser(bindResp);
            }

            @Override
            void onError(int code, String message) {
                view.showToast(message);
            }
        });
    }

    /**
     * 绑定
     * @param phone
     */
    public void bindPhone(String phone){
        // While an unbind or switch is pending, this returns without sending the phone number.
        if(isLoading) return;
        isLoading = true;

        // The observer comes first and the phone number second, which is the argument order
        // bindUserPhone takes.
        data.bindUserPhone(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object obj) {
                isLoading = false;
                view.setBindSuccess();
            }

            @Override
            void onError(int code, String message) {
                isLoading = false;
                view.showToast(message);
            }
        }, phone);
    }

    /**
     * Shares the flag with bindPhone and powerSwitch, so it is dropped while either of them is
     * pending.
     */
    public void unbind(){
        if(isLoading) return;
        isLoading = true;

        data.unBind(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object obj) {
                isLoading = false;
                view.setUnBindSuccess();
            }

            @Override
            void onError(int code, String message) {
                isLoading = false;
                view.showToast(message);
            }
        });
    }

    /**
     * The status value is passed unchanged to MapperData.powerSwitch. setSwitchSuccess does not
     * echo it back, so the caller has to remember which status it requested.
     */
    public void powerSwitch(int status){
        if(isLoading) return;
        isLoading = true;

        data.powerSwitch(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object obj) {
                isLoading = false;
                view.setSwitchSuccess();
            }

            @Override
            void onError(int code, String message) {
                isLoading = false;
                view.showToast(message);
            }
        }, status);
    }

    /**
     * Disposal goes to MapperData, which issued all four requests.
     */
    @Override
    public void dispose() {
        if(data != null)
            data.dispose();
    }
}
