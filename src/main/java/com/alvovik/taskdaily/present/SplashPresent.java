/*
 * Loads the launch config for the splash screen and writes config changes through SplashData,
 * reporting each outcome to SplashView. getLaunchData skips the isLoading guard and the loading
 * view, and turns any error into a null config. updateConfig and insertConfig share the guard,
 * show the loading view and report a boolean result. The view must be attached before any call.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.ConfigBean;
import com.alvovik.taskdaily.domain.data.SplashData;
import com.alvovik.taskdaily.interactor.SplashView;

import java.util.Map;

import javax.inject.Inject;

public class SplashPresent extends BasePresent {

    private SplashView splashView;
    private SplashData splashData;

    @Inject
    public SplashPresent(SplashData splashData) {
        this.splashData = splashData;
    }

    public void setSplashView(SplashView splashView) {
        this.splashView = splashView;
    }

    public void getLaunchData(){
        // There is no guard and no loading view here, so repeated calls each start a request.
        splashData.getLaunchData(new BaseObserver<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean configBean) {
                splashView.setLaunchData(configBean);
            }

            @Override
            void onError(int code, String msg) {
                // Failure reaches the view as a null config rather than a message, so
                // setLaunchData has to accept null.
                splashView.setLaunchData(null);
            }
        });
    }

    public void updateConfig(Map<String, Object> map){
        // updateConfig and insertConfig share this flag, so while one is pending, a call to the
        // other is dropped too.
        if(isLoading){
            return;
        }
        isLoading = true;
        splashView.showLoading();
        splashData.updateConfig(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                isLoading = false;
                splashView.hideLoading();
                splashView.updateResult(true);
            }

            @Override
            void onError(int code, String msg) {
                isLoading = false;
                splashView.hideLoading();
                // The view only learns false here, because code and msg are discarded.
                splashView.updateResult(false);
            }
        }, map);
    }

    public void insertConfig(Map<String, Object> map){
        if(isLoading){
            return;
        }
        isLoading = true;
        splashView.showLoading();
        splashData.insertConfig(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                isLoading = false;
                splashView.hideLoading();
                splashView.insertResult(true);
            }

            @Override
            void onError(int code, String msg) {
                isLoading = false;
                splashView.hideLoading();
                splashView.insertResult(false);
            }
        }, map);
    }

    @Override
    public void dispose() {
        if(splashData != null){
            splashData.dispose();
        }
    }
}
