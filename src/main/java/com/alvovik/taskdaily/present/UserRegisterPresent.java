/*
 * Runs user registration through UserData and reports to a register view. register sets the busy
 * flag, and RegisterObserver clears it and then calls registerSuccess or shows the error message.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.UserData;
import com.alvovik.taskdaily.interactor.UserRegisterView;

import javax.inject.Inject;

public class UserRegisterPresent extends BasePresent {

    @Inject
    UserData userData;

    private UserRegisterView registerView;

    @Inject
    public UserRegisterPresent() {
    }

    public void setRegisterView(UserRegisterView registerView) {
        this.registerView = registerView;
    }

    public void register(String userName, String pwd) {
        // Repeat taps are dropped while a request is pending, and the view from setRegisterView
        // must be in place before a result arrives.
        if (isLoading) {
            return;
        }
        isLoading = true;
        userData.register(new RegisterObserver(), userName, pwd);
    }

    @Override
    public void dispose() {
        if (userData != null) {
            userData.dispose();
        }
    }

    class RegisterObserver extends BaseObserver<Object> {

        @Override
        public void onSuccess(Object json) {
            isLoading = false;
            registerView.registerSuccess();
        }

        @Override
        void onError(int errorCode, String msg) {
            isLoading = false;
            registerView.showToast(msg);
        }
    }
}
