/*
 * Account settings requests: each method gets an Observable from UserSetRepository and hands it,
 * with the caller's observer, to MultiUseCase.execute. The work runs on the thread executor and
 * the observer is called on the post-execution thread. The repository comes through the
 * constructor, so every method can run right after injection.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.bean.BaseRespBean;
import com.alvovik.taskdaily.bean.UserBean;
import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.network.MultiUseCase;
import com.alvovik.taskdaily.domain.repository.UserSetRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * @ClassName: UserSetData
 */
public class UserSetData extends MultiUseCase {

    private UserSetRepository repository;

    @Inject
    public UserSetData(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserSetRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void getUserInfo(DisposableObserver<UserBean> observer) {
        execute(observer, repository.getUserInfo());
    }

    /**
     * The multipart part is passed through as built by the caller; the observer receives a
     * BaseRespBean.
     */
    public void uploadAvatar(DisposableObserver<BaseRespBean> observer, MultipartBody.Part avatar) {
        execute(observer, repository.uploadAvatar(avatar));
    }

    public void updateUserName(DisposableObserver<Object> observer, String nickName) {
        execute(observer, repository.updateUserName(nickName));
    }

    /**
     * Old password first, then new, in the same order the repository takes them.
     */
    public void updatePwd(DisposableObserver<Object> observer, String oldPwd, String newPwd) {
        execute(observer, repository.updatePwd(oldPwd, newPwd));
    }

    /**
     * Unlike updatePwd, the new value comes first here: newPhone, then oldPhone, in the
     * repository's order.
     */
    public void updatePhone(DisposableObserver<Object> observer, String newPhone, String oldPhone) {
        execute(observer, repository.updatePhone(newPhone, oldPhone));
    }
}
