/*
 * Connects a login view to UserData. login starts a request with a LoginObserver, and the observer
 * clears the busy flag and hands the UserBean or the error message to the view. setLoginView must
 * be called before any result arrives, because the observer uses loginView without checking it.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.UserBean;
import com.alvovik.taskdaily.domain.data.UserData;
import com.alvovik.taskdaily.interactor.UserLoginView;

import javax.inject.Inject;

public class UserLoginPresent extends BasePresent {

    @Inject
    UserData userData;

    private UserLoginView loginView;

    @Inject
    public UserLoginPresent() {
    }

    public void setLoginView(UserLoginView loginView) {
        this.loginView = loginView;
    }

    public void login(String userName, String pwd) {
        // A second call while a request is pending is dropped, and only the observer clears the
        // flag.
        if (isLoading) {
            return;
        }
        isLoading = true;
        userData.login(new LoginObserver(), userName, pwd);
    }

    @Override
    public void dispose() {
        if (userData != null) {
            userData.dispose();
        }
    }

    class LoginObserver extends BaseObserver<UserBean> {

        @Override
        public void onSuccess(UserBean userBean) {
            isLoading = false;
            loginView.loginSuccess(userBean);
        }

        @Override
        void onError(int errorCode, String msg) {
            isLoading = false;
            loginView.showToast(msg);
        }
    }
}
