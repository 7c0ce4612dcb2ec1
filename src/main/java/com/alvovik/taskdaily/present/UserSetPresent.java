/*
 * Drives the user settings screens through UserSetData: each public method starts one request with
 * its own observer, which resets state and reports to the view. Two views may be attached, but
 * only the user-info result goes to both, and each is skipped when null. The three update methods
 * share the inherited isLoading flag, so only one of them runs at a time, while getUserInfo and
 * uploadAvatar run unguarded. Every method but getUserInfo uses view without a null check, so
 * setView must be called first.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.BaseRespBean;
import com.alvovik.taskdaily.bean.UserBean;
import com.alvovik.taskdaily.domain.data.UserSetData;
import com.alvovik.taskdaily.interactor.UserDataView;
import com.alvovik.taskdaily.interactor.UserSetView;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class UserSetPresent extends BasePresent {

    private UserDataView userDataView;

    /**
     * Set only by the injected constructor, and dispose forwards to it.
     */
    private UserSetData userSetData;

    private UserSetView view;

    @Inject
    public UserSetPresent(UserSetData userSetData) {
        this.userSetData = userSetData;
    }

    public void setUserDataView(UserDataView userDataView) {
        this.userDataView = userDataView;
    }

    public void setView(UserSetView view) {
        this.view = view;
    }

    public void getUserInfo() {
        userSetData.getUserInfo(new UserInfoObserver());
    }

    public void uploadAvatar(MultipartBody.Part multipartBody) {
        // Not guarded by isLoading, and UploadObserver hides the loading view on either outcome.
        view.showLoading();
        userSetData.uploadAvatar(new UploadObserver(), multipartBody);
    }

    public void updateUserName(String userName) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        view.showLoading();
        // On success and on failure alike, the observer clears isLoading and hides the loading
        // view before it reports, so a failed change leaves the screen ready for a retry.
        userSetData.updateUserName(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                isLoading = false;
                view.hideLoading();
                view.setChangeSuc();
            }

            @Override
            void onError(int errorCode, String msg) {
                isLoading = false;
                view.hideLoading();
                view.showToast(msg);
            }
        }, userName);
    }

    public void updatePwd(String oldPwd, String pwd) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        view.showLoading();
        userSetData.updatePwd(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                isLoading = false;
                view.hideLoading();
                view.setChangeSuc();
            }

            @Override
            void onError(int errorCode, String msg) {
                isLoading = false;
                view.hideLoading();
                view.showToast(msg);
            }
        }, oldPwd, pwd);
    }

    public void updatePhone(String newPhone, String oldPhone) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        view.showLoading();
        // The arguments go on as newPhone and then oldPhone, the order in which this method takes
        // them.
        userSetData.updatePhone(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                isLoading = false;
                view.hideLoading();
                view.setChangeSuc();
            }

            @Override
            void onError(int errorCode, String msg) {
                isLoading = false;
                view.hideLoading();
                view.showToast(msg);
            }
        }, newPhone, oldPhone);
    }

    @Override
    public void dispose() {
        userSetData.dispose();
    }

    class UploadObserver extends BaseObserver<BaseRespBean> {

        @Override
        public void onSuccess(BaseRespBean data) {
            view.hideLoading();
            view.uploadSuccess(data);
        }

        @Override
        void onError(int errorCode, String msg) {
            view.hideLoading();
            view.showToast(msg);
        }
    }

    class UserInfoObserver extends BaseObserver<UserBean> {

        /**
         * Fills whichever views are attached, so one result can serve both the settings view and
         * the data view at once.
         */
        @Override
        public void onSuccess(UserBean userBean) {
            if (view != null) {
                view.setUserData(userBean);
            }
            if (userDataView != null) {
                userDataView.setUserData(userBean);
            }
        }

        @Override
        void onError(int errorCode, String msg) {
            if (view != null) {
                view.showToast(msg);
            }
            if (userDataView != null) {
                userDataView.showToast(msg);
            }
        }
    }
}
